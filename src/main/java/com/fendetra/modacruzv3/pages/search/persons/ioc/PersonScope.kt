/*
 * Dagger scope annotation kept at runtime and placed on PersonComponent.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PersonScope
