/*
 * Contract the chat click listeners call into; the implementing screen opens wardrobes and
 * full-size images and handles offer actions.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.datamodel.NewMessage

interface NewMessageListener {
    fun openOwnWardrobe()
    fun openWardrobe(item: NewMessage)
    fun openFullScreenImage(url: String)

    /**
     * Each offer callback receives the clicked message's offer_guid unchanged, so implementations
     * must cope with null.
     */
    fun onAgainstOfferClicked(offerGuid: String?)

    fun onBuyFromOfferClicked(offerGuid: String?)

    fun onRejectOfferClicked(offerGuid: String?)

    fun onApproveOfferClicked(offerGuid: String?)
}
