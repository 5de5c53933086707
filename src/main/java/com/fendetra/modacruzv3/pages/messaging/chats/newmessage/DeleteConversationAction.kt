/*
 * First step of deleting a conversation: picking the delete option only opens a yes/cancel
 * confirmation dialog, and the real work starts in DeleteConversationClickListener on confirm.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.core.utils.DialogUtil

class DeleteConversationAction(val listener: MoreOptionsClickListener) : (AlertAction) -> Unit {

    override fun invoke(action: AlertAction) {
        DialogUtil.showAlertDialog(listener.activity,
                "Konuşmayı silmek istediğinize emin misiniz?",
                "Evet",
                "Vazgeç",
                DeleteConversationClickListener(this))
    }
}
