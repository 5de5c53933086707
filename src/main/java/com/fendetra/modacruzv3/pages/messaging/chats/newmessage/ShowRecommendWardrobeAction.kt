/*
 * Handles the recommend option of the options sheet by delegating to the activity's
 * recommend-this-wardrobe dialog.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.cruzlibs.alertview.objects.AlertAction

class ShowRecommendWardrobeAction(private val listener: MoreOptionsClickListener) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        listener.activity.showRecommendThisWardrobeDialog()
    }
}
