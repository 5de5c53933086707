/*
 * Alert option handler that asks the owning screen's content manager to remove the given GetSocial
 * activity by id, then updates flags, message and list on success, or shows a retry message on
 * failure.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialFragment
import im.getsocial.sdk.communities.GetSocialActivity

class DeleteCommentAction(val listener: CommentOptionsListener, val post: GetSocialActivity, val position: Int) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        listener.activity.socialContentManager.removePostById(post.id) {
            if (it) {
                // Static flags shared by the social screens, set so they know to reload after the
                // removal.
                SocialActivity.refreshPage = true
                SocialFragment.refreshPage = true
                Snackbar.show(listener.activity.findViewById<CoordinatorLayout>(R.id.clRoot), "Yorum silindi", listener.activity, false, false)
                // The adapter row at position is dropped only after the callback reported success,
                // so a failed removal leaves the list as it was.
                listener.activity.adapter.removeItem(position)
            } else {
                Snackbar.show(
                    listener.activity.findViewById<CoordinatorLayout>(R.id.clRoot),
                    "Yorum silinirken bir hata oluştu. Lütfen tekrar deneyin.",
                    listener.activity,
                    false,
                    true
                )
            }
        }
    }

}
