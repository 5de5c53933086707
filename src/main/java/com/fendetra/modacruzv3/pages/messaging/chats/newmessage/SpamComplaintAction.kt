/*
 * Complaint menu action that only opens a confirmation dialog naming the subject.
 * SpamComplaintClickListener performs the report when the user confirms.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class SpamComplaintAction(internal val activity: NewMessageActivity) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        // This subject is shown in the prompt and also sent with the report.
        val subject = "Bu bir spam"

        DialogUtil.showAlertDialog(activity,
                "Bu konuşma '$subject' olarak raporlanacaktır emin misiniz?",
                "Evet",
                "Vazgeç",
                SpamComplaintClickListener(this, subject)
        )
    }
}
