/*
 * Dagger scope annotation, retained at runtime, for the home-page component's bindings.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomePageScope
