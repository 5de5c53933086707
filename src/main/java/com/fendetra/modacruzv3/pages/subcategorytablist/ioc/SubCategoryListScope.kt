/*
 * Scope annotation that gives one instance per SubCategoryListComponent to providers marked with
 * it.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class SubCategoryListScope
