/*
 * Dagger scope annotation for bindings tied to ProductListComponent.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductListScope
