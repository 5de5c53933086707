/*
 * Login credentials whose JSON keys @SerializedName fixes as lowercase username and password.
 */
package com.fendetra.modacruzv3.data.request.model

import com.google.gson.annotations.SerializedName

data class AuthenticateRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String)
