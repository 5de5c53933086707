/*
 * Alert-menu action that asks the user to confirm reporting the conversation under a fixed
 * subject. It passes that subject to ComplaintDialogClickListener for the dialog's buttons.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class ComplaintAlertAction(internal val activity: NewMessageActivity) :
    (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        val subject = "Rahatsız edici"
        DialogUtil.showAlertDialog(
            activity,
            "Bu konuşma '" + subject + "' olarak raporlanacaktır emin misiniz?",
            "Evet",
            "Vazgeç",
            ComplaintDialogClickListener(this, subject)
        )
    }

}
