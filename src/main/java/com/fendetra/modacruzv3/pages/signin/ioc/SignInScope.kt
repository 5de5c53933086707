/*
 * Scope annotation for bindings tied to one SignInComponent instance.
 */
package com.fendetra.modacruzv3.pages.signin.ioc

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class SignInScope
