/*
 * Custom Dagger scope under which messaging bindings keep one instance per component.
 */
package com.fendetra.modacruzv3.pages.messaging.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MessagingScope
