/*
 * Dagger component in UserListScope that builds its graph from UserListModule and the objects
 * CoreComponent exposes, and injects them into UserListFragment.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.profileuserlist.UserListFragment

import dagger.Component

@UserListScope
@Component(dependencies = [(CoreComponent::class)], modules = [(UserListModule::class)])
interface UserListComponent {
    fun inject(userListFragment: UserListFragment)
}
