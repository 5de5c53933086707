/*
 * Dagger component that builds messaging dependencies from the core component and MessagingModule
 * and injects them into MessagingFragment under the messaging scope.
 */
package com.fendetra.modacruzv3.pages.messaging.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.messaging.MessagingFragment

import dagger.Component

@MessagingScope
@Component(dependencies = [CoreComponent::class], modules = [MessagingModule::class])
interface MessagingComponent {
    fun injector(messagingFragment: MessagingFragment)
}
