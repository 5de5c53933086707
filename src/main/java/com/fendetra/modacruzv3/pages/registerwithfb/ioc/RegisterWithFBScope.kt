/*
 * Runtime-retained Dagger scope that makes annotated bindings single instances per
 * RegisterWithFBComponent.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterWithFBScope
