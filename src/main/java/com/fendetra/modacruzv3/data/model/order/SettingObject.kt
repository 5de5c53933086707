/*
 * Holds a language code, per-event email and SMS alert settings and a comment display setting,
 * read from JSON keys that use the Alrt prefix.
 */
package com.fendetra.modacruzv3.data.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Settings are nullable Int rather than Boolean, so an absent key reads as null, which differs
 * from any number the server sends.
 */
data class SettingObject(
    @SerializedName("LanguageCode")
    val languageCode: String?,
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
