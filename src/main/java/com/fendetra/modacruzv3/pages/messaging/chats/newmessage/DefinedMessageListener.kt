/*
 * Callback the adapter invokes with the text of a tapped preset message.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

interface DefinedMessageListener{
    fun onDefinedMessageSelected(message:String)
}
