/*
 * Click handler for a received image bubble that forwards the message's image URL to
 * NewMessageListener.openFullScreenImage.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.datamodel.NewMessage

internal class ReceivedImageFullScreenClickListener(private val holder: NewMessageAdapter.ReceivedImageViewHolder,
                                            private val item: NewMessage,
                                            private val listener: NewMessageListener,
                                            private val position: Int):
                                                View.OnClickListener{
    override fun onClick(view: View?) {
        // image_url must be non-null whenever this listener is attached, because the !! throws a
        // NullPointerException at click time otherwise.
        listener.openFullScreenImage(item.image_url!!)
    }
}
