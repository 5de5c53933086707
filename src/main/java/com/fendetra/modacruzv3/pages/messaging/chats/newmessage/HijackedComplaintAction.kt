/*
 * Complaint menu action whose invoke only opens a confirmation dialog. The report itself is left
 * to HijackedComplaintClickListener, which acts only when the user confirms.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class HijackedComplaintAction(internal val activity: NewMessageActivity) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        // The subject is reused for the prompt text and for the request, so both always match.
        val subject = "Ele geçirilmiş gözüküyor"

        DialogUtil.showAlertDialog(activity,
                "Bu konuşma '$subject' olarak raporlanacaktır emin misiniz?",
                "Evet",
                "Vazgeç",
                HijackedComplaintClickListener(this, subject)
        )
    }
}
