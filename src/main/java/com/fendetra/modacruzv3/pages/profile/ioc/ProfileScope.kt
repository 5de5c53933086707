/*
 * Dagger scope that ties Profile bindings to one component instance.
 */
package com.fendetra.modacruzv3.pages.profile.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileScope
