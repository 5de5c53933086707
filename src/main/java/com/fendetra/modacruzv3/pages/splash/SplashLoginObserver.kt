/*
 * Watches login results on the splash screen. When a Success reports succeeded with data, it
 * copies the logged user's profile picture URL as a string into CoreApp.
 */
package com.fendetra.modacruzv3.pages.splash

import androidx.lifecycle.Observer
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.model.LoginData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.login.LoginResponse

internal object SplashLoginObserver : Observer<Result<LoginResponse>> {

    /**
     * A null result is neither Success nor Failure, so it changes nothing.
     */
    override fun onChanged(t: Result<LoginResponse>?) {

        if (t is Result.Success && t.data.succeeded && t.data.data != null) {

            // The picture is stored only when the logged user and its URL are present.
            t.data.data?.loggedUser?.profilePictureUrl?.let { CoreApp.profilePicture = it.toString() }
        } else {

            if (t is Result.Failure) {

            }
        }
    }
}
