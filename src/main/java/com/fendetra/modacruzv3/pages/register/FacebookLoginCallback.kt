/*
 * Handles the outcome of a Facebook login started from RegisterFragment. On success it saves the
 * access token and user id in preferences, then asks the Graph API for the user's profile. The
 * profile response fills the fragment's view model with name, email, picture URL, id and token.
 * Depending on fragment.isLoaded, it then either opens RegisterWithFBFragment with those values or
 * passes the token to the view model for authentication. Cancel and error only show a snackbar.
 */
package com.fendetra.modacruzv3.pages.register

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.FragmentUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.registerwithfb.RegisterWithFBFragment
import org.json.JSONException

class FacebookLoginCallback(private val fragment: RegisterFragment) : FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {
        PrefUtil.putString(fragment.getString(R.string.facebookAccessTOken),
            loginResult.accessToken.token
        )
        PrefUtil.putString(fragment.getString(R.string.facebookId), loginResult.accessToken.userId)

        val request = GraphRequest.newMeRequest(loginResult.accessToken) { _, response ->
            try {
                // Throwing here sends a missing body into the same catch as a missing "name" or
                // "email" key, which JSONObject.get also reports with JSONException.
                if (response.jsonObject == null) throw JSONException("Graph response has no JSON object")
                fragment.viewModel.fbName = response.jsonObject.get("name") as String
                fragment.viewModel.fbEmail = response.jsonObject.get("email") as String
                fragment.viewModel.fbImage =
                    "https://graph.facebook.com/me/picture?access_token=${loginResult.accessToken.token}"
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Id and token are set outside the try, so they are filled even when profile parsing
            // failed; the !! calls below depend on this.
            fragment.viewModel.fbId = loginResult.accessToken.userId
            fragment.viewModel.fbToken = loginResult.accessToken.token

            val authRequest = FacebookAuthenticateRequest(
                1, fragment.viewModel.fbToken!!,
                fragment.viewModel.fbId!!, ""
            )
            // isLoaded is set to false just before the request runs, so this branch is taken only
            // if the flag becomes true again before the response arrives.
            if (fragment.isLoaded) {
                // Token and id are read back from the preferences written at the start of
                // onSuccess, with "" as the default.
                val map = mapOf(
                    fragment.getString(R.string.facebookAccessTOken) to PrefUtil.getString(
                        fragment.getString(
                            R.string.facebookAccessTOken
                        ), ""
                    ),
                    fragment.getString(R.string.facebookId) to PrefUtil.getString(
                        fragment.getString(
                            R.string.facebookId
                        ), ""
                    ),
                    fragment.getString(R.string.facebookName) to fragment.viewModel.fbName,
                    fragment.getString(R.string.facebookEmail) to fragment.viewModel.fbEmail,
                    fragment.getString(R.string.facebookProfileImage) to fragment.viewModel.fbImage
                )
                fragment.isLoaded = true
                FragmentUtil.changeFragment(
                    activity = fragment.activity,
                    frame = R.id.showcaseFragmentContainer,
                    tag = "RegisterWithFBFragment",
                    fragment = RegisterWithFBFragment.newInstance(map)
                )
            } else {
                // Otherwise the token and id go to the view model's authenticateFacebook instead
                // of the registration form.
                fragment.viewModel.authenticateFacebook(request = authRequest)
            }
        }
        // Reset before executeAsync, so the callback sees the value as of this call unless it
        // changes in between.
        fragment.isLoaded = false
        val parameters = Bundle()
        // Only name and email from this field list are read in the callback; the picture URL is
        // built from the token instead.
        parameters.putString("fields", "id,name,first_name,last_name,email,picture,link")
        request.parameters = parameters
        request.executeAsync()

        // Logged as soon as the Graph request is sent, before its response arrives.
        FirebaseLogUtil.event("register_facebook_attempt")
    }

    override fun onCancel() {
        // rootLayout must be non-null here, or the !! throws.
        Snackbar.show(fragment.rootLayout!!, fragment.getString(R.string.fb_login_cancel),
            fragment.context
        )
    }

    override fun onError(exception: FacebookException) {
        Snackbar.show(fragment.rootLayout!!, fragment.getString(R.string.fb_login_error),
            fragment.context
        )
    }

}
