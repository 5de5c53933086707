/*
 * Dagger scope under which marked bindings exist once per ChatComponent instance.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatScope
