/*
 * Click handler on a sent text bubble that opens the user's own wardrobe, the same action as the
 * sent image handler.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.datamodel.NewMessage

internal class SendMessageOwnWardrobeClickListener(private val holder: NewMessageAdapter.SendMessageViewHolder,
                                            private val listener: NewMessageListener,
                                            private val item: NewMessage,
                                            private val position: Int):
                                                    View.OnClickListener{
    override fun onClick(view: View?) {
        // openOwnWardrobe takes no arguments, so the captured item is not forwarded and the result
        // is the same for every message.
        listener.openOwnWardrobe()
    }
}
