package com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * Add scoping to dependencies when they're created.
 * Use this to bind a dependency's life cycle to
 * that of the component holding it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SellOrderScope
