/*
 * Carries a user's email, SMS and comment display settings as Gson maps them from the annotated
 * JSON keys.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationSettingsData (
    @SerializedName("LanguageCode") val languageCode: String?,
    @SerializedName("AlrtEmlEarnFollower") val earnFollower: Int,
    @SerializedName("AlrtEmlNewProductFromFollowing") val newProductFromFollowing: Int,
    @SerializedName("AlrtEmlComment") val commented: Int,
    @SerializedName("AlrtEmlAnswerYourComment") val answerYourComment: Int,
    @SerializedName("AlrtEmlProductApprove") val productApproveStatus: Int,
    @SerializedName("AlrtEmlProductFav") val yourProductFavorited: Int,
    @SerializedName("AlrtSmsComment") val smsComment: Int,
    @SerializedName("ShowComment") val showComment: Int,
): Serializable
