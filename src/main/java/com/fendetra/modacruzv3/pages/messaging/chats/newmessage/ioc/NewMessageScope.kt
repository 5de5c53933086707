/*
 * Marks bindings that Dagger creates once per NewMessageComponent instance and reuses for every
 * injection within it.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NewMessageScope
