/*
 * Scope annotation tying bindings to the lifetime of one SocialMainComponent.
 */
package com.fendetra.modacruzv3.pages.social.main.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SocialMainScope
