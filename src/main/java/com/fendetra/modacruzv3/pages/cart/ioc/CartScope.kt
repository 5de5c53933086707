/*
 * Dagger scope annotation, kept at runtime, that marks the cart component's lifetime.
 */
package com.fendetra.modacruzv3.pages.cart.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CartScope
