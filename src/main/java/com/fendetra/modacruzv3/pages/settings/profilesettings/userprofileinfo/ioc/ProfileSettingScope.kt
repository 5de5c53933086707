/*
 * Dagger scope annotation: each binding marked with it is created once per ProfileSettingComponent
 * instance.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileSettingScope
