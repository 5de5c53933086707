/*
 * Dagger component that combines AddressModule bindings with those exposed by CoreComponent and
 * injects them into AddressDialogFragment.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.AddressDialogFragment
import dagger.Component

@AddressScope
@Component(dependencies = [CoreComponent::class], modules = [AddressModule::class])
interface AddressComponent {
    fun injector(addressDialogFragment: AddressDialogFragment)
}
