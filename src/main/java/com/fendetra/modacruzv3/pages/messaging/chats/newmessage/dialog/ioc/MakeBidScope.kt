/*
 * Dagger scope marking bindings kept once per MakeBidComponent instance.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MakeBidScope
