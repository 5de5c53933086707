/*
 * Dagger component for the party detail screen: it takes bindings exported by CoreComponent plus
 * PartyDetailModule and injects a PartyDetailFragment through injector.
 */
package com.fendetra.modacruzv3.pages.partydetail.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.partydetail.PartyDetailFragment

import dagger.Component

@PartyDetailScope
@Component(dependencies = [CoreComponent::class], modules = [PartyDetailModule::class])
interface PartyDetailComponent {

    fun injector(partyDetailFragment: PartyDetailFragment)
}
