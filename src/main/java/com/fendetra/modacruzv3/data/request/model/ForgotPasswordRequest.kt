/*
 * A request body carrying the e-mail address under the key email.
 */
package com.fendetra.modacruzv3.data.request.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email")
    val email: String
)
