/*
 * Dagger component for the chat screen that uses ChatModule and CoreComponent's bindings to inject
 * a ChatFragment.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.messaging.chats.ChatFragment
import dagger.Component

@ChatScope
@Component(dependencies = [CoreComponent::class], modules = [ChatModule::class])
interface ChatComponent {
    fun injector(chatFragment: ChatFragment)
}
