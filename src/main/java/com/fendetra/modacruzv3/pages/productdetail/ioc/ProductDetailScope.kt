/*
 * Dagger scope that keeps one instance per ProductDetailComponent.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductDetailScope
