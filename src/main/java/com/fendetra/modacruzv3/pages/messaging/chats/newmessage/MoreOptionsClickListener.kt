/*
 * Builds the chat screen's options sheet, an iOS-style AlertView with a light theme, anew on every
 * click. Each entry's handler receives this listener and reaches the activity through it, so the
 * listener is the one link between the sheet actions and the screen.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import com.fendetra.cruzlibs.alertview.AlertView
import com.fendetra.cruzlibs.alertview.enums.AlertActionStyle
import com.fendetra.cruzlibs.alertview.enums.AlertStyle
import com.fendetra.cruzlibs.alertview.enums.AlertTheme
import com.fendetra.cruzlibs.alertview.objects.AlertAction

class MoreOptionsClickListener(val activity: NewMessageActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val alert = AlertView("Seçenekler", "", AlertStyle.IOS)
        alert.addAction(AlertAction("Kullanıcının dolabına git",
                AlertActionStyle.DEFAULT,
                OpenUserWardrobeAction(this)))
        alert.addAction(AlertAction("Bu dolabı öner",
                AlertActionStyle.DEFAULT,
                ShowRecommendWardrobeAction(this)))
        alert.addAction(AlertAction("Şikayet Et",
                AlertActionStyle.DEFAULT,
                ShowComplaintAction(this)))
        alert.addAction(AlertAction("Engelle",
                AlertActionStyle.DEFAULT,
                BlockUserAction(this)))
        // Deleting is the only NEGATIVE-styled entry and is listed last.
        alert.addAction(AlertAction("Konuşmayı Sil",
                AlertActionStyle.NEGATIVE,
                DeleteConversationAction(this)))
        alert.theme = AlertTheme.LIGHT
        alert.show(activity)
    }
}
