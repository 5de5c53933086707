/*
 * Dagger scope giving one instance per famous wardrope list component.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FamousWardropeListScope
