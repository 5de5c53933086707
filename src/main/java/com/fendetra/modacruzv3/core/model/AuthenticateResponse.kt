/*
 * The sign-in and registration answer. Every parameter has a default, so there is a no-argument
 * constructor, and a field missing from the JSON keeps its default: false, null or an empty list.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

data class AuthenticateResponse(
    @SerializedName("needRegister")
    val needRegister: Boolean = false,
    @SerializedName("succeeded")
    val succeeded: Boolean = false,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("validationMessages")
    val validationMessages: List<ValidationMessage2>? = listOf(),
    @SerializedName("authenticateMessages")
    val authenticateMessages: List<AuthenticateMessage> = listOf(),
    @SerializedName("infoText")
    val infoText: String? = null
)
