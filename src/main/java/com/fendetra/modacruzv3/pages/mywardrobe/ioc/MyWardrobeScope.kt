/*
 * Dagger scope whose bindings live once per MyWardrobeComponent instance.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MyWardrobeScope {
}
