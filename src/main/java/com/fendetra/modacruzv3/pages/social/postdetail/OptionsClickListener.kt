/*
 * Handles the post detail options button by building an iOS-style alert whose actions depend on
 * who is viewing. The author gets a delete action that removes the post through the screen's
 * content manager and closes the screen on success. Anyone else gets spam and
 * inappropriate-content report actions. Every action reports its outcome through a snackbar on the
 * root coordinator layout.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fendetra.cruzlibs.alertview.AlertView
import com.fendetra.cruzlibs.alertview.enums.AlertActionStyle
import com.fendetra.cruzlibs.alertview.enums.AlertStyle
import com.fendetra.cruzlibs.alertview.enums.AlertTheme
import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.R
import im.getsocial.sdk.GetSocial
import im.getsocial.sdk.communities.ReportingReason
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialFragment

/**
 * Holds the detail screen so the actions can reach its content manager, current post and views
 * when they run later.
 */
class OptionsClickListener(val activity: PostDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing if the screen has no post loaded yet, so no alert is shown at all.
        val post = activity.activityPost ?: return

        val alertView = AlertView("Seçenekler", "", AlertStyle.IOS)
        // Only the post's author may delete it; everyone else can report it
        if (GetSocial.getCurrentUser().publicProperties["user_guid"] == post.author.publicProperties["user_guid"]) {
            alertView.addAction(
                AlertAction("Gönderiyi Sil", AlertActionStyle.DEFAULT) {
                    // This body runs only when the option is tapped, not while the alert is built;
                    // the callback receives true when the removal succeeded.
                    activity.socialContentManager.removePostById(post.id) {
                        if (it) {
                            // Set the shared refresh flags so the social screens reload when the
                            // user returns to them.
                            SocialActivity.refreshPage = true
                            SocialFragment.refreshPage = true
                            Snackbar.show(
                                activity.findViewById<CoordinatorLayout>(R.id.clRoot),
                                "Gönderi silindi",
                                activity,
                                false,
                                false
                            )
                            // The detail screen is closed only after a successful removal, right
                            // after the confirmation snackbar is shown on it.
                            activity.finish()
                        } else {
                            Snackbar.show(
                                activity.findViewById<CoordinatorLayout>(R.id.clRoot),
                                "Gönderi silinirken bir hata oluştu. Lütfen tekrar deneyin.",
                                activity,
                                false,
                                true
                            )
                        }
                    }
                })
        } else {
            alertView.addAction(
                AlertAction("Spam İçerik Bildir", AlertActionStyle.DEFAULT) {
                    // Reports the post with reason SPAM; the boolean result only chooses between
                    // the success and retry snackbar, and nothing else on the screen changes.
                    activity.socialContentManager.reportActivity(
                        post.id,
                        ReportingReason.SPAM,
                        {
                            if (it) {
                                Snackbar.show(activity.findViewById<CoordinatorLayout>(R.id.clRoot), "Gönderi başarıyla raporlanmıştır", activity, false, false)
                            } else {
                                Snackbar.show(
                                    activity.findViewById<CoordinatorLayout>(R.id.clRoot),
                                    "Gönderi raporlanırken bir hata oluştu. Lütfen tekrar deneyin.",
                                    activity,
                                    false,
                                    true
                                )
                            }
                        }
                    )
                }
            )
            // This second report option works the same way as the spam one and differs only in the
            // INAPPROPRIATE_CONTENT reason.
            alertView.addAction(
                AlertAction(
                    "Uygunsuz İçerik Bildir",
                    AlertActionStyle.DEFAULT
                ) {
                    activity.socialContentManager.reportActivity(
                        post.id,
                        ReportingReason.INAPPROPRIATE_CONTENT,
                        {
                            if (it) {
                                Snackbar.show(activity.findViewById<CoordinatorLayout>(R.id.clRoot), "Gönderi başarıyla raporlanmıştır", activity, false, false)
                            } else {
                                Snackbar.show(
                                    activity.findViewById<CoordinatorLayout>(R.id.clRoot),
                                    "Gönderi raporlanırken bir hata oluştu. Lütfen tekrar deneyin.",
                                    activity,
                                    false,
                                    true
                                )
                            }
                        }
                    )
                }
            )
        }

        // Theme and show come after all actions are added, so the alert holds the full option set
        // for this viewer.
        alertView.setTheme(AlertTheme.LIGHT)
        alertView.show(activity as AppCompatActivity)
    }
}
