/*
 * Holds a user's alert and comment-display settings read by Gson, mapping JSON keys that begin
 * with Alrt onto Kotlin names that begin with alert.
 */
package com.fendetra.modacruzv3.data.model.userprofile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The flags are Int? rather than Boolean, so each keeps whatever number the JSON sends and is null
 * when its key is absent; languageCode is Any?, so its runtime type follows the JSON value.
 */
data class SettingObject(
    @SerializedName("LanguageCode")
    val languageCode: Any?,
    @SerializedName("AlrtEmlEarnFollower")
    val alertEmlEarnFollower: Int?,
    @SerializedName("AlrtEmlNewProductFromFollowing")
    val alertEmlNewProductFromFollowing: Int?,
    @SerializedName("AlrtEmlComment")
    val alertEmlComment: Int?,
    @SerializedName("AlrtEmlAnswerYourComment")
    val alertEmlAnswerYourComment: Int?,
    @SerializedName("AlrtEmlProductApprove")
    val alertEmlProductApprove: Int?,
    @SerializedName("AlrtEmlProductFav")
    val alertEmlProductFav: Int?,
    @SerializedName("AlrtSmsComment")
    val alertSmsComment: Int?,
    @SerializedName("ShowComment")
    val showComment: Int?
) : Serializable
