/*
 * Carries a language code plus a set of AlrtEml, AlrtSms and ShowComment settings, each bound to
 * the exact, abbreviated JSON key in its SerializedName annotation.
 */
package com.fendetra.modacruzv3.data.model.wallet

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The settings are Ints rather than Booleans, so they hold whatever numbers the JSON sends, and
 * nothing here limits them to 0 or 1.
 */
data class SettingObject(
    @SerializedName("LanguageCode")
    val languageCode: String,
    @SerializedName("AlrtEmlEarnFollower")
    val alrtEmlEarnFollower: Int,
    @SerializedName("AlrtEmlNewProductFromFollowing")
    val alrtEmlNewProductFromFollowing: Int,
    @SerializedName("AlrtEmlComment")
    val alrtEmlComment: Int,
    @SerializedName("AlrtEmlAnswerYourComment")
    val alrtEmlAnswerYourComment: Int,
    @SerializedName("AlrtEmlProductApprove")
    val alrtEmlProductApprove: Int,
    @SerializedName("AlrtEmlProductFav")
    val alrtEmlProductFav: Int,
    @SerializedName("AlrtSmsComment")
    val alrtSmsComment: Int,
    @SerializedName("ShowComment")
    val showComment: Int
):Serializable
