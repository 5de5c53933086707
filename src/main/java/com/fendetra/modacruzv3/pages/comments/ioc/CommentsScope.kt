/*
 * Dagger scope that keeps scoped bindings for the lifetime of one CommentsComponent instance.
 */
package com.fendetra.modacruzv3.pages.comments.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CommentsScope
