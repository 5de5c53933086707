/*
 * Builds the Dagger graph for the order detail pager screen from OrderDetailPagerModule plus
 * CoreComponent, and injects its bindings into an OrderDetailPagerActivity.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.OrderDetailPagerActivity

import dagger.Component

@OrderDetailPagerScope
@Component(modules = [OrderDetailPagerModule::class], dependencies = [CoreComponent::class])
interface OrderDetailPagerComponent {
    fun injector(activity: OrderDetailPagerActivity)
}
