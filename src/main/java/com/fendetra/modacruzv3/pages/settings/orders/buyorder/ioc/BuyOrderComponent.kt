/*
 * Dagger component that fills the injected fields of the two buy-order dialog fragments, resolving
 * them from BuyOrderModule and the CoreComponent dependency it requires when built.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderDialogFragment
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderRateDialogFragment
import dagger.Component

@BuyOrderScope
@Component(modules = [BuyOrderModule::class], dependencies = [CoreComponent::class])
interface BuyOrderComponent {

    fun injector(buyOrderDialogFragment: BuyOrderDialogFragment)

    fun injectRate(rateBuyOrderDialogFragment: BuyOrderRateDialogFragment)

}
