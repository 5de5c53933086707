/*
 * Position callback for the multi-image product strip; invoking it has no effect.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

internal class ProductImageListClick(private val parent: NewMessageResultObserver) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {

    }

}
