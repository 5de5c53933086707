/*
 * Dagger scope annotation for CategoryListComponent. It is retained at runtime.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CategoryListScope
