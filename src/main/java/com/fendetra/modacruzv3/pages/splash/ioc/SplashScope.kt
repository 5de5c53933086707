/*
 * Dagger scope marking one instance per SplashComponent for its scoped providers.
 */
package com.fendetra.modacruzv3.pages.splash.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SplashScope
