/*
 * Handles the approve button on a received offer bubble by sending the message's offer_guid to
 * onApproveOfferClicked.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.datamodel.NewMessage

internal class ReceivedOfferApproveClickListener(private val holder: NewMessageAdapter.ReceivedOfferViewHolder,
                                        private val item: NewMessage,
                                        private val position: Int,
                                        private val listener: NewMessageListener): View.OnClickListener{

    override fun onClick(view: View?) {
        // Passes the nullable offer_guid straight through; approval logic and any null handling
        // live in the listener.
        listener.onApproveOfferClicked(item.offer_guid)
    }
}
