/*
 * Dagger scope annotation that keeps provided objects single per ChangePasswordComponent instance.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ChangePasswordScope
