/*
 * Dagger scope whose annotated bindings live once per BlockedUsersComponent instance.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class BlockedUsersSettingScope
