/*
 * Carries a user's language code and notification preferences, parsed by Gson from the object
 * nested under the SettingObject key of User.
 */
package com.fendetra.modacruzv3.data.model.walletmoneytransaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every preference comes in as an Int rather than a Boolean, so the server's values are kept as
 * they are, and Serializable lets this object travel inside a serialized User.
 */
data class SettingObject (

        @SerializedName("LanguageCode")
        val languageCode : String,
        @SerializedName("AlrtEmlEarnFollower")
        val alrtEmlEarnFollower : Int,
        @SerializedName("AlrtEmlNewProductFromFollowing")
        val alrtEmlNewProductFromFollowing : Int,
        @SerializedName("AlrtEmlComment")
        val alrtEmlComment : Int,
        @SerializedName("AlrtEmlAnswerYourComment")
        val alrtEmlAnswerYourComment : Int,
        @SerializedName("AlrtEmlProductApprove")
        val alrtEmlProductApprove : Int,
        @SerializedName("AlrtEmlProductFav")
        val alrtEmlProductFav : Int,
        @SerializedName("AlrtSmsComment")
        val alrtSmsComment : Int,
        @SerializedName("ShowComment")
        val showComment : Int
):Serializable
