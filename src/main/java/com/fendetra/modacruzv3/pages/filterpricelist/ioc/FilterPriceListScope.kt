/*
 * Dagger scope that keeps one instance of each annotated binding for each
 * FilterPriceListComponent.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FilterPriceListScope
