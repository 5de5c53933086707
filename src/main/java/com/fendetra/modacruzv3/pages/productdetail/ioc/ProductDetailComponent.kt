/*
 * Declares the Dagger component for the product detail screen, built on CoreComponent's bindings,
 * that injects ProductDetailModule's objects into ProductDetailActivity.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity

import dagger.Component

@ProductDetailScope
@Component(dependencies = [CoreComponent::class], modules = [ProductDetailModule::class])
interface ProductDetailComponent {
    fun inject(productDetailActivity: ProductDetailActivity)
}
