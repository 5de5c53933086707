/*
 * Dagger scope annotation tying scoped bindings to one LikersComponent, with runtime retention.
 */
package com.fendetra.modacruzv3.pages.likers.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LikersScope
