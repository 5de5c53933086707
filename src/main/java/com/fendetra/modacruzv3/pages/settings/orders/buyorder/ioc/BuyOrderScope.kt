/*
 * Dagger scope tying scoped buy-order bindings to one BuyOrderComponent instance.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BuyOrderScope
