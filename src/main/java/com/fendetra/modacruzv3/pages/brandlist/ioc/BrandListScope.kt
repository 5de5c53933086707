/*
 * Scope annotation for BrandListComponent, retained at runtime.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BrandListScope
