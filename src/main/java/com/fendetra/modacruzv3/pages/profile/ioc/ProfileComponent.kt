/*
 * Dagger component in ProfileScope that combines ProfileModule with CoreComponent's bindings and
 * injects them into a ProfileFragment.
 */
package com.fendetra.modacruzv3.pages.profile.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.profile.ProfileFragment
import dagger.Component

@ProfileScope
@Component(modules = [ProfileModule::class], dependencies = [CoreComponent::class])
interface ProfileComponent {
    fun injector(profileFragment: ProfileFragment)
}
