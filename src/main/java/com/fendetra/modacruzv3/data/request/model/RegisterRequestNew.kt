/*
 * Holds the fields of a registration request for Gson serialization, each mapped to an explicit
 * JSON key; facebookToken is sent under the key facebookAccessToken.
 */
package com.fendetra.modacruzv3.data.request.model

import com.google.gson.annotations.SerializedName

/**
 * Only profilePicture may be null; every other field requires a value.
 */
data class RegisterRequestNew(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("tokenType")
    val tokenType: Int,
    @SerializedName("facebookId")
    val facebookId: String,
    @SerializedName("facebookAccessToken")
    val facebookToken: String,
    @SerializedName("hiAuthCode")
    val hiAuthCode:String,
    @SerializedName("profilePicture")
    val profilePicture: String?,
    @SerializedName("huaweiId")
    val huaweiId:String

)
