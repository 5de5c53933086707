/*
 * Dagger scope annotation that marks SpecialForMeComponent's lifetime; runtime retention keeps it
 * visible to reflection.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SpecialForMeScope
