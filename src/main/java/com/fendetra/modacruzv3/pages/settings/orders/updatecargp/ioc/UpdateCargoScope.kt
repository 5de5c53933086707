/*
 * Custom Dagger scope annotation, kept at runtime, that marks the cargo update component.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UpdateCargoScope
