/*
 * Menu action for one complaint type that reports nothing on its own. It opens a yes/cancel
 * confirmation dialog, and DislikeComplaintClickListener sends the report only if the user
 * confirms.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class DislikeComplaintAction(internal val activity: NewMessageActivity) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        // The same subject text is quoted in the prompt and handed to the listener, so the user
        // confirms exactly what gets sent.
        val subject = "Hoşlanmadım"

        DialogUtil.showAlertDialog(activity,
                "Bu konuşma '$subject' olarak raporlanacaktır emin misiniz?",
                "Evet",
                "Vazgeç",
                DislikeComplaintClickListener(this, subject)
        )
    }
}
