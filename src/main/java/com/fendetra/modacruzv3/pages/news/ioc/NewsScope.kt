/*
 * Dagger scope: bindings marked with it exist once per NewsComponent.
 */
package com.fendetra.modacruzv3.pages.news.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NewsScope
