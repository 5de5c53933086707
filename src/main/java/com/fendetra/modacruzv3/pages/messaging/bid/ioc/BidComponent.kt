/*
 * Dagger component that builds the bid graph from BidModule plus the bindings CoreComponent
 * exposes, and injects them into BidsFragment.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.messaging.bid.BidsFragment

import dagger.Component

@BidScope
@Component(dependencies = [CoreComponent::class], modules = [BidModule::class])
interface BidComponent {

    fun inject(bidsFragment: BidsFragment)
}
