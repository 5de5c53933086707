/*
 * Custom Dagger scope annotation, kept at runtime so reflection can see it.
 */
package com.fendetra.modacruzv3.pages.home.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeScope
