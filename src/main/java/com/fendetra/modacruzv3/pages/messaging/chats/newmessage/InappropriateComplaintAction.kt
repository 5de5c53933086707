/*
 * Complaint menu action that defers reporting to a confirmation step. It shows a yes/cancel dialog
 * quoting the subject, and InappropriateComplaintClickListener acts on a yes.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class InappropriateComplaintAction(internal val activity: NewMessageActivity) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        // One subject string drives both the displayed question and the later request, so they
        // cannot drift apart.
        val subject = "Uygunsuz içerik"

        DialogUtil.showAlertDialog(activity,
                "Bu konuşma '$subject' olarak raporlanacaktır emin misiniz?",
                "Evet",
                "Vazgeç",
                InappropriateComplaintClickListener(this, subject)
        )
    }
}
