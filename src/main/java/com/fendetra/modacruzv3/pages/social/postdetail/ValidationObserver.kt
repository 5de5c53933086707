/*
 * Handles the result of a validation request on the post detail screen. Progress shows the loader,
 * while success and failure hide it. On a succeeded response it stores the phone-validated flag,
 * then lets LoginManager choose the next step: open the showcase, open phone validation, or post
 * the pending comment. Posting needs the host's activityPost to be set already, which
 * ActivityBinder does.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import android.content.Intent
import androidx.lifecycle.Observer
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.phonevalidate.PhoneValidateActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import org.jetbrains.anko.intentFor
import kotlinx.android.synthetic.main.activity_post_detail.*

class ValidationObserver(private val host: PostDetailActivity) : Observer<Result<ValidationResponse>> {
    override fun onChanged(result: Result<ValidationResponse>?) {
        when (result) {
            is Result.Success -> {
                host.hideLoading()
                if (result.data.succeeded) {
                    // A missing data payload stores false.
                    PrefUtil.putBoolean("is_phone_validated", result.data.data?.phoneValidated ?: false)
                    LoginManager(host).startValidations {
                        if (LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA == it) {
                            host.startActivity(host.intentFor<ShowcaseActivity>())
                        } else if (LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR == it) {
                            // Login errors need no action here
                        } else if (LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE == it) {
                            // Started for a result under request code 2188.
                            host.startActivityForResult(Intent(host, PhoneValidateActivity::class.java)
                                    , 2188)
                        } else if (LoginManager.ACTION_TYPE.TAKE_ACTION == it) {
                            // The comment is read from the input at this moment and passed through
                            // the host's hashtag normalisation before it is posted.
                            val text = host.normalizeHashtag(host.etComment.text.toString())
                            // activityPost!! throws if no activity has been bound yet.
                            host.socialContentManager.postCommentToActivity(host.activityPost!!.id, text) {
                                if (it) {
                                    // The input is cleared and the screen reloaded only on
                                    // success; on failure the text stays in the field.
                                    host.etComment.text?.clear()
                                    host.loadData()
                                }
                            }
                        }
                    }
                }
            }
            is Result.Failure -> {
                // A failure only hides the loader; no message is shown here.
                host.hideLoading()
            }
            is Result.Progress -> {
                host.showLoading()
            }
            // A null result is ignored.
            null -> {}
        }
    }
}
