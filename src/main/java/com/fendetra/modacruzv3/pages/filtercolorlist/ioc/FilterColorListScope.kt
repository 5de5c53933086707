/*
 * Dagger scope: bindings annotated with it exist once per FilterColorListComponent.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FilterColorListScope
