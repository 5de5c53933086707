/*
 * Opens the other user's wardrobe from the options sheet as a normal-style dialog fragment,
 * looking the user up by display name.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope

class OpenUserWardrobeAction(private val listener: MoreOptionsClickListener) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        // With a chat model loaded, its display_name is used, and an empty one shows nothing.
        if (listener.activity.chatUserModel != null) {
            if ((listener.activity.chatUserModel!!.display_name).isNotNullOrEmpty()) {
                val ft = listener.activity.supportFragmentManager.beginTransaction()
                val wardrope = UserProfileWardrope.newInstance("0", listener.activity.chatUserModel!!.display_name)
                // Both branches build the same dialog with the DialogFragmentTheme style and the
                // tag wardrope.
                wardrope.setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                wardrope.show(ft, "wardrope")
            }
        } else {
            // Without a chat model, the static receiverDisplayName from NewMessageActivity is used
            // instead.
            val ft = listener.activity.supportFragmentManager.beginTransaction()
            val wardrope = UserProfileWardrope.newInstance("0", NewMessageActivity.receiverDisplayName)
            wardrope.setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            wardrope.show(ft, "wardrope")
        }
    }
}
