package com.fendetra.modacruzv3.data.request.model

import com.google.gson.annotations.SerializedName

/**
 * Sign-in with an outside account: authType 1 is Facebook (access token and Facebook id), 2 is Hi
 * (auth code and open id).
 */
data class FacebookAuthenticateRequest(
    @SerializedName("authType")
    val authType: Int,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("facebookId")
    val facebookId: String,
    @SerializedName("openId")
    val openId: String
)
