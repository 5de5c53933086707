/*
 * Dagger component that builds the notification settings graph on top of CoreComponent and injects
 * it into NotificationSettingDialogFragment.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.NotificationSettingDialogFragment
import dagger.Component

@NotificationSettingScope
@Component(dependencies = [CoreComponent::class], modules = [NotificationSettingModule::class])
interface NotificationSettingComponent {
    /**
     * Fills the fragment's injected fields from this graph.
     */
    fun injector(notificationSettingDialogFragment: NotificationSettingDialogFragment)
}
