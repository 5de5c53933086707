/*
 * Dagger component for the sell order dialog that combines SellOrderModule with bindings from
 * CoreComponent and injects them into SellOrderDialogFragment.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.SellOrderDialogFragment
import dagger.Component

@SellOrderScope
@Component(dependencies = [CoreComponent::class],
    modules = [SellOrderModule::class])
interface SellOrderComponent {

    fun inject(sellOrderDialogFragment: SellOrderDialogFragment)
}
