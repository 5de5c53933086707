/*
 * Scope annotation for bindings meant to live once per DiscoverComponent instance.
 */
package com.fendetra.modacruzv3.pages.discover.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DiscoverScope()
