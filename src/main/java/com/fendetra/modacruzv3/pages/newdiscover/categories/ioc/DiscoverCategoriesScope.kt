/*
 * Runtime-retained Dagger scope annotation placed on DiscoverCategoriesComponent.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DiscoverCategoriesScope
