/*
 * Dagger component for the party list screen; it joins PartyListModule's bindings with those
 * exposed by CoreComponent to inject PartyListFragment.
 */
package com.fendetra.modacruzv3.pages.partylist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.partylist.PartyListFragment

import dagger.Component

@PartyListScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [PartyListModule::class]
)
interface PartyListComponent {
    fun injector(partyListFragment: PartyListFragment)
}
