/*
 * Dagger component for the search products screen, joining SearchModule with CoreComponent's
 * bindings to inject SearchProductcsFragment.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.search.products.SearchProductcsFragment

import dagger.Component

@SearchScope
@Component(
    modules = [
        SearchModule::class
    ],
    dependencies = [CoreComponent::class]
)
interface SearchProductsComponent {
    fun injector(searchFragment: SearchProductcsFragment)
}
