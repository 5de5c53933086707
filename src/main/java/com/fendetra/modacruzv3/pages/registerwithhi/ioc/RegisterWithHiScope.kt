/*
 * Dagger scope annotation kept at runtime; bindings marked with it get a single instance per
 * RegisterWithHiComponent.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterWithHiScope
