/*
 * Dagger scope annotation tying bindings to the search products component.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchScope
