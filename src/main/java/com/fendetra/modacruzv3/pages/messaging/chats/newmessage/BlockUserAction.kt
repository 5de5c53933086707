/*
 * Handles the block option of the options sheet by asking the view model to block a user.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty

class BlockUserAction(private val listener: MoreOptionsClickListener) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        // guidUser wins when non-empty; receiverId is the fallback, and if both are empty nothing
        // is blocked.
        if(listener.activity.guidUser.isNotEmpty()) {
            listener.activity.viewModel.blockUser(listener.activity.guidUser)
        }
        else if (listener.activity.receiverId.isNotNullOrEmpty()){
            listener.activity.viewModel.blockUser(listener.activity.receiverId)
        }
    }
}
