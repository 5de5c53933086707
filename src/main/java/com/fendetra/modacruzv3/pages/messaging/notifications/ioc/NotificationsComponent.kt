/*
 * Dagger component that builds the notifications graph from NotificationsModule and the bindings
 * CoreComponent exposes, then injects it into a NotificationsFragment.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.messaging.notifications.NotificationsFragment
import dagger.Component

@NotificationsScope
@Component(modules = [NotificationsModule::class], dependencies = [CoreComponent::class])
interface NotificationsComponent {
    fun inject(notificationsFragment: NotificationsFragment)
}
