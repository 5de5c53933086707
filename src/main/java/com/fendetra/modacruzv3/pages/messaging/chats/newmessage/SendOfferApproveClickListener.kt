/*
 * Approve handler for a sent offer bubble that forwards offer_guid to onApproveOfferClicked, the
 * same callback the received offer uses.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.datamodel.NewMessage

internal class SendOfferApproveClickListener(private val holder: NewMessageAdapter.SendOfferViewHolder,
                                    private val item: NewMessage,
                                    private val position: Int,
                                    private val listener: NewMessageListener): View.OnClickListener{

    override fun onClick(view: View?) {
        // offer_guid may be null and is passed unchanged; the call does not say which side was
        // tapped.
        listener.onApproveOfferClicked(item.offer_guid)
    }
}
