/*
 * Click handler on a received text bubble that hands the captured NewMessage to openWardrobe, the
 * same callback the received image handler uses.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.datamodel.NewMessage

internal class ReceivedMessageWardrobeClickListener(private val holder: NewMessageAdapter.ReceivedMessageViewHolder,
                                            private val item: NewMessage,
                                            private val listener: NewMessageListener,
                                            private val position: Int):
                                                View.OnClickListener{
    override fun onClick(view: View?) {
        // Forwards the item captured at bind time, so the listener should be recreated when a view
        // holder is rebound.
        listener.openWardrobe(item)
    }
}
