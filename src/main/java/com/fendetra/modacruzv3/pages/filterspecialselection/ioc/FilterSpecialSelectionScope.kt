/*
 * Dagger scope that caches annotated bindings once per component instance.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FilterSpecialSelectionScope
