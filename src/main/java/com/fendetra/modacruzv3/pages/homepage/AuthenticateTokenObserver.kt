/*
 * Saves the token from a successful authenticate response into preferences under
 * "authenticateToken"; results other than Result.Success are ignored.
 */
package com.fendetra.modacruzv3.pages.homepage

import androidx.lifecycle.Observer

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil

internal object AuthenticateTokenObserver : Observer<Result<AuthenticateResponse>> {
    override fun onChanged(result: Result<AuthenticateResponse>) {
        when (result) {
            is Result.Success -> {
                val token = result.data.token
                // A null token is stored as an empty string.
                PrefUtil.putString("authenticateToken", token ?: "")
            }
        }
    }
}
