/*
 * Complaint menu action that asks for confirmation before reporting. It shows a yes/cancel dialog
 * naming the subject, and FakeComplaintClickListener sends the report only on a yes.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class FakeComplaintAction(internal val activity: NewMessageActivity) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        // This subject appears both in the dialog text and in the report that is sent, so changing
        // it here changes both.
        val subject = "Sahte görünüyor"

        DialogUtil.showAlertDialog(activity,
                "Bu konuşma '$subject' olarak raporlanacaktır emin misiniz?",
                "Evet",
                "Vazgeç",
                FakeComplaintClickListener(this, subject)
        )
    }
}
