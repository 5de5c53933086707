/*
 * Dagger component for the price filter screen that builds its graph from FilterPriceListModule
 * and CoreComponent's exposed bindings and injects them into FilterPriceListFragment.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.filterpricelist.FilterPriceListFragment
import dagger.Component

@FilterPriceListScope
@Component(dependencies = [CoreComponent::class], modules = [(FilterPriceListModule::class)])
interface FilterPriceListComponent {
    fun inject(filterPriceListFragment: FilterPriceListFragment)
}
