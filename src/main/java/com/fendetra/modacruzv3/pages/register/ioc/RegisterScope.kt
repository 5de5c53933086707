/*
 * Dagger scope for objects created once per registration component.
 */
package com.fendetra.modacruzv3.pages.register.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterScope
