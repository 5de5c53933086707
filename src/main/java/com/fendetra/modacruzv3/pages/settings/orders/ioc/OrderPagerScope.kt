/*
 * Dagger scope marking bindings that live once per OrderPagerComponent instance.
 */
package com.fendetra.modacruzv3.pages.settings.orders.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OrderPagerScope
