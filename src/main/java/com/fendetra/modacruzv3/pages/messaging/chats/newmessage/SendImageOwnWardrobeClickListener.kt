/*
 * Click handler on a sent image bubble that calls openOwnWardrobe, which takes no arguments, so
 * nothing from the message reaches the listener.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.datamodel.NewMessage

internal class SendImageOwnWardrobeClickListener(private val holder: NewMessageAdapter.SendImageViewHolder,
                                            private val item: NewMessage,
                                            private val listener: NewMessageListener,
                                            private val position: Int):
                                                View.OnClickListener{
    override fun onClick(view: View?) {
        // Unlike the received handlers, this one does not pass the item on.
        listener.openOwnWardrobe()
    }
}
