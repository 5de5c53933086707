/*
 * Dagger scope annotation, kept at runtime, marking one-per-component filter bindings.
 */
package com.fendetra.modacruzv3.pages.filter.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FilterScope
