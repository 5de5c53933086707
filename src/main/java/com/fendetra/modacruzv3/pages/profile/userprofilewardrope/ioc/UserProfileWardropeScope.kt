/*
 * Dagger scope under which annotated bindings become single instances within one
 * UserProfileWardropeComponent.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserProfileWardropeScope
