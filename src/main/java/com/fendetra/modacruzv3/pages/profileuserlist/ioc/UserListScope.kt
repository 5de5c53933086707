/*
 * Dagger scope annotation, kept at runtime, that marks the user-list component's lifetime.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserListScope
