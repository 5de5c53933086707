/*
 * Dagger component that injects FilterBrandListFragment from FilterBrandListModule, taking
 * bindings the module lacks from CoreComponent; each component instance holds its own scoped
 * objects.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.filterbrandlist.FilterBrandListFragment

import dagger.Component

@FilterBrandListScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [
        (FilterBrandListModule::class)
    ]
)
interface FilterBrandListComponent {
    // Other types/classes that depend on this component
    fun inject(brandDialogFragment: FilterBrandListFragment)
}
