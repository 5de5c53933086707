/*
 * Dagger component that builds the product-info dialog's graph from
 * ProductInfoOrderDetailPagerModule plus what CoreComponent exposes, and fills the injected
 * members of OrderDetailProductInfoDialogFragment through inject.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.OrderDetailProductInfoDialogFragment
import dagger.Component

@ProductInfoOrderDetailPagerScope
@Component(
    modules = [ProductInfoOrderDetailPagerModule::class],
    dependencies = [CoreComponent::class]
)
interface ProductInfoOrderDetailPagerComponent {
    fun inject(orderDetailProductInfoDialogFragment: OrderDetailProductInfoDialogFragment)
}
