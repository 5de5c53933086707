/*
 * Dagger component that injects OrderPagerActivity, combining this page's module with bindings
 * exposed by CoreComponent.
 */
package com.fendetra.modacruzv3.pages.settings.orders.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerActivity

import dagger.Component

@OrderPagerScope
@Component(
    modules = [
        OrderPagerModule::class
    ], dependencies = [
        CoreComponent::class
    ]
)
interface OrderPagerComponent {
    /**
     * Fills the activity's injectable members from this graph.
     */
    fun injector(orderPagerActivity: OrderPagerActivity)
}
