/*
 * Marks bindings created once per AddressComponent instance.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddressScope
