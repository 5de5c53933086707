/*
 * Dagger component that builds the new-message graph from CoreComponent's exposed bindings plus
 * NewMessageModule and injects it into a NewMessageActivity.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity

import dagger.Component

@NewMessageScope
@Component(dependencies = [CoreComponent::class], modules = [NewMessageModule::class])
interface NewMessageComponent {
    fun injector(activity: NewMessageActivity)
}
