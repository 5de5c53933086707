/*
 * Scope annotation that gives one instance per UpdatePriceComponent to providers marked with it.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class UpdatePriceScope
