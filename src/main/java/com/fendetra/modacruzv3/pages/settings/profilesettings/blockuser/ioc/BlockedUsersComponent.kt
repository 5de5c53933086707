/*
 * Dagger component that builds the blocked-users bindings from CoreComponent and
 * BlockedUsersSettingModule and injects them into BlockUserDialogFragment.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.BlockUserDialogFragment
import dagger.Component

@BlockedUsersSettingScope
@Component(dependencies = [CoreComponent::class], modules = [BlockedUsersSettingModule::class])
interface BlockedUsersComponent {
    fun injector(blockUserDialogFragment: BlockUserDialogFragment)
}
