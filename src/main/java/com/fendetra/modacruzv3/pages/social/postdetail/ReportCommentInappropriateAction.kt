/*
 * Alert option handler that reports a given GetSocial activity as inappropriate content through
 * the owning screen's content manager and tells the user the result in a snackbar.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.Snackbar
import im.getsocial.sdk.communities.GetSocialActivity
import im.getsocial.sdk.communities.ReportingReason

/**
 * Holds the listener only to reach its screen, whose content manager, views and context are all
 * used when the action fires.
 */
class ReportCommentInappropriateAction(val listener: CommentOptionsListener, val post: GetSocialActivity) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        listener.activity.socialContentManager.reportActivity(
            post.id,
            ReportingReason.INAPPROPRIATE_CONTENT,
            {
                // True means the report went through; false shows the retry message with the last
                // Snackbar flag set to true, as the other failure paths do.
                if (it) {
                    Snackbar.show(listener.activity.findViewById<CoordinatorLayout>(R.id.clRoot), "Yorum başarıyla raporlanmıştır", listener.activity, false, false)
                } else {
                    Snackbar.show(
                        listener.activity.findViewById<CoordinatorLayout>(R.id.clRoot),
                        "Yorum raporlanırken bir hata oluştu. Lütfen tekrar deneyin.",
                        listener.activity,
                        false,
                        true
                    )
                }
            }
        )
    }
}
