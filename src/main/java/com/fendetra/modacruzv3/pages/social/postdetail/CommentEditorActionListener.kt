/*
 * Posts a comment when the keyboard's done action fires in the post-detail comment field. If the
 * text is non-empty and the activity holds a post, LoginManager's validation callback decides what
 * happens next: open ShowcaseActivity, request the account validation status, do nothing, or post
 * the raw text through socialContentManager. After a successful post, the field is cleared and
 * loadData reloads the screen.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity

class CommentEditorActionListener(private val activity: PostDetailActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Clears any error left by an earlier empty submit before the text is checked again.
            activity.findViewById<AppCompatEditText>(R.id.etComment).error = null
            val comment = activity.findViewById<AppCompatEditText>(R.id.etComment).text.toString()
            // The activity must hold a loaded post as well as non-empty text; otherwise the else
            // branch puts a message on the field and nothing is sent.
            if (comment.isNotNullOrEmpty() && activity.activityPost != null) {
                LoginManager(activity).startValidations {
                    when {
                        LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA == it -> activity.startActivity(Intent(activity, ShowcaseActivity::class.java))
                        LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR == it -> {
                        }
                        LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE == it -> activity.viewModel.getAccountValidationStatus()
                        LoginManager.ACTION_TYPE.TAKE_ACTION == it -> {
                            // The post was checked as non-null above, and the callback's Boolean
                            // reports whether posting succeeded.
                            activity.socialContentManager.postCommentToActivity(activity.activityPost!!.getId(), comment, {
                                if (it) {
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
        // Returning false leaves the event unconsumed, so the platform's default handling for the
        // action still runs.
        return false
    }
}
