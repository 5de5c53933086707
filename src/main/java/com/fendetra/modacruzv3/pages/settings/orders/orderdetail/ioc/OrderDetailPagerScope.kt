/*
 * Dagger scope that marks bindings kept for the life of one OrderDetailPagerComponent.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
public annotation class OrderDetailPagerScope
