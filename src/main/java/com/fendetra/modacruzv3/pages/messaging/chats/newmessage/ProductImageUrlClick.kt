/*
 * Position callback for the single image-URL strip; invoking it has no effect.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

internal class ProductImageUrlClick(private val parent: NewMessageResultObserver) :  (Int) -> Unit {
    override fun invoke(p1: Int) {

    }

}
