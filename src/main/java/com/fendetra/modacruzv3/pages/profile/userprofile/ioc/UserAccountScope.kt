/*
 * Dagger scope that ties user-account bindings to one component instance.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserAccountScope
