/*
 * Alert option handler that reports a given GetSocial activity as spam through the owning screen's
 * content manager and shows the outcome in a snackbar on the root layout.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.Snackbar
import im.getsocial.sdk.communities.GetSocialActivity
import im.getsocial.sdk.communities.ReportingReason

/**
 * The listener is kept only to reach its screen, which supplies the content manager, the root view
 * and the context.
 */
class ReportCommentSpamAction(val listener: CommentOptionsListener, val post: GetSocialActivity) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        listener.activity.socialContentManager.reportActivity(
            post.id,
            ReportingReason.SPAM,
            {
                // On true the success message appears; on false a retry message is shown with the
                // last Snackbar flag set to true, matching the other failure paths.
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
