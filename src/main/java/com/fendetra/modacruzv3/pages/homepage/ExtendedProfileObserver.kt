/*
 * Passes the profile data of a successful extended profile response to EventManager's
 * updateObsalioUser; other results change nothing.
 */
package com.fendetra.modacruzv3.pages.homepage

import androidx.lifecycle.Observer

import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.extendedprofile.ExtendedProfileResponse

internal object ExtendedProfileObserver : Observer<Result<ExtendedProfileResponse>> {
    override fun onChanged(result: Result<ExtendedProfileResponse>) {
        when (result) {
            is Result.Success -> {
                // The update is skipped when the data field is null or when succeeded is false.
                result.data.data?.takeIf { result.data.succeeded }?.let {
                    EventManager.getInstance().updateObsalioUser(it)
                }
            }
        }
    }
}
