/*
 * Dagger scope annotation marking ColorListComponent, kept at runtime retention.
 */
package com.fendetra.modacruzv3.pages.colorlist.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ColorListScope
