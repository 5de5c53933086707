/*
 * Builds an options sheet for a long-pressed or tapped comment, choosing its actions by comparing
 * the user_guid public property of the current user with that of the comment's author.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import androidx.appcompat.app.AppCompatActivity
import com.fendetra.cruzlibs.alertview.AlertView
import com.fendetra.cruzlibs.alertview.enums.AlertActionStyle
import com.fendetra.cruzlibs.alertview.enums.AlertStyle
import com.fendetra.cruzlibs.alertview.enums.AlertTheme
import com.fendetra.cruzlibs.alertview.objects.AlertAction
import im.getsocial.sdk.GetSocial
import im.getsocial.sdk.communities.GetSocialActivity

class CommentOptionsListener(val activity: PostDetailActivity) : (GetSocialActivity, Int) -> Unit {
    override fun invoke(item: GetSocialActivity, position: Int) {
        val alert = AlertView("Seçenekler", "", AlertStyle.IOS)
        // The author of the comment may delete it, everyone else may only report it
        val isUserComment = GetSocial.getCurrentUser().publicProperties["user_guid"] == item.author.publicProperties["user_guid"]
        if (isUserComment) {
            // The position is passed along with the comment so the row can be located in the list
            // afterwards.
            alert.addAction(AlertAction("Yorumu Sil", AlertActionStyle.DEFAULT, DeleteCommentAction(this, item, position)))
        } else {
            // Reports leave the list untouched; only a thank-you message is shown on success.
            alert.addAction(AlertAction("Spam İçerik Bildir", AlertActionStyle.DEFAULT, ReportCommentSpamAction(this, item)))
            alert.addAction(AlertAction("Uygunsuz İçerik Bildir", AlertActionStyle.DEFAULT, ReportCommentInappropriateAction(this, item)))
        }
        // The light theme must be set before show, which displays the sheet on the hosting
        // activity.
        alert.theme = AlertTheme.LIGHT
        // This cast throws if the activity is not an AppCompatActivity.
        alert.show(activity as AppCompatActivity)
    }
}
