/*
 * Dagger component for the user search screen: it combines SearchUserModule with the bindings
 * CoreComponent exposes and injects a SearchUserActivity.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.SearchUserActivity
import dagger.Component

@SearchUserScope
@Component(dependencies = [CoreComponent::class],
        modules = [SearchUserModule::class])

interface SearchUserComponent {
    fun injector(activity: SearchUserActivity)
}
