/*
 * Dagger component for the profile settings screen, combining CoreComponent bindings with
 * ProfileSettingModule under ProfileSettingScope.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ProfileSettingActivity

import dagger.Component

@ProfileSettingScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [ProfileSettingModule::class]
)
interface ProfileSettingComponent {
    /**
     * Injects the activity's annotated fields.
     */
    fun injector(activity: ProfileSettingActivity)
}
