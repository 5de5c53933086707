/*
 * Dagger scope marker: providers marked with it return one instance per FilterBrandListComponent.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FilterBrandListScope
