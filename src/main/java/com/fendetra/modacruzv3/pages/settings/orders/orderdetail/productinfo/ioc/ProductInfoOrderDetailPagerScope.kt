/*
 * Runtime-retained Dagger scope annotation tying the product-info component and module together.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductInfoOrderDetailPagerScope
