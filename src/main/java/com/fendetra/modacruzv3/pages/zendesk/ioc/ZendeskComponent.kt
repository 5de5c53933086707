/*
 * Dagger component that injects the ticket fragment from ZendeskModule's bindings and the ones
 * CoreComponent exposes.
 */
package com.fendetra.modacruzv3.pages.zendesk.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.zendesk.ZendeskTicketFragment
import dagger.Component

@ZendeskScope
@Component(dependencies = [CoreComponent::class], modules = [ZendeskModule::class])
interface ZendeskComponent {
    fun inject(fragment: ZendeskTicketFragment)
}
