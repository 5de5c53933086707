/*
 * Dagger scope for bindings built once per CategoryTabListComponent instance.
 */
package com.fendetra.modacruzv3.pages.categorytablist.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CategoryTabListScope
