package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

/**
 * code is one of Constants.ValidationMessageType's types: where the message is shown.
 */
data class AuthenticateMessage(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
