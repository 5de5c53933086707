/*
 * Marks bindings kept as one instance for each component carrying this scope.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CommentsScope
