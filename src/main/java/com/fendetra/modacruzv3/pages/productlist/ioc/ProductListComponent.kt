/*
 * Dagger component that builds the product list graph from CoreComponent's exported bindings plus
 * ProductListModule, then injects the regular and preview product list fragments.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.previewmode.PreviewProductListFragment
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment

import dagger.Component

@ProductListScope
@Component(dependencies = [CoreComponent::class], modules = [ProductListModule::class])
interface ProductListComponent {
    fun injector(productListFragment: ProductListFragment)
    fun injector(productListFragment: PreviewProductListFragment)
}
