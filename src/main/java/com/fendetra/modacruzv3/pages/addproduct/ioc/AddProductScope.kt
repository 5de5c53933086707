/*
 * Dagger scope annotation, retained at runtime, that marks the add-product component's lifetime.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddProductScope
