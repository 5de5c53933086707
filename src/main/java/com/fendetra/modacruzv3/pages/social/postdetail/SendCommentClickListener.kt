/*
 * Handles the send button beside the comment field, following the same validate-then-post flow as
 * the keyboard action but with two differences. It normalizes hashtags in the text before posting,
 * and after a successful post it also flags the social main screens for refresh.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialFragment

class SendCommentClickListener(private val activity: PostDetailActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.findViewById<AppCompatEditText>(R.id.etComment).error = null
        val comment = activity.findViewById<AppCompatEditText>(R.id.etComment).text.toString()
        // The emptiness check runs on the text as typed, and the normalized copy below is only
        // built after the check passes.
        if (comment.isNotNullOrEmpty() && activity.activityPost != null) {
            // This shadows the raw text, so the comment that gets posted is the normalized one.
            val comment = activity.normalizeHashtag(comment)
            LoginManager(activity).startValidations {
                when {
                    LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA == it -> activity.startActivity(Intent(activity, ShowcaseActivity::class.java))
                    LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR == it -> {
                    }
                    // Only requests the validation status here, and whatever acts on the result
                    // lives behind the view model.
                    LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE == it -> activity.viewModel.getAccountValidationStatus()
                    LoginManager.ACTION_TYPE.TAKE_ACTION == it -> {
                        activity.socialContentManager.postCommentToActivity(activity.activityPost!!.getId(), comment, {
                            if (it) {
                                // Set before reloading so the social main screens also show the
                                // new comment count when revisited.
                                SocialActivity.refreshPage = true
                                SocialFragment.refreshPage = true
                                activity.findViewById<AppCompatEditText>(R.id.etComment).text?.clear()
                                activity.loadData()
                            }
                        })
                    }
                }
            }
        } else
            activity.findViewById<AppCompatEditText>(R.id.etComment).error = "Lütfen bir şeyler yazın"
    }
}
