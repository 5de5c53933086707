/*
 * Holds the activity for the order and product detail actions.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

class ObserveViewModelHandler(val activity: NewMessageActivity)
