/*
 * Dagger scope for bindings kept once per FilterCategoryListComponent.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FilterCategoryListScope
