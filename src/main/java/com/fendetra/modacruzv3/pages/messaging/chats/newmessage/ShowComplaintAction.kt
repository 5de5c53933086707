/*
 * Handles the complaint option of the options sheet by delegating entirely to the activity's
 * showComplaint.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction

class ShowComplaintAction(private val listener: MoreOptionsClickListener) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        listener.activity.showComplaint()
    }
}
