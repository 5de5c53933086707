/*
 * Carries settings parsed from JSON by Gson, and it has no Room annotations, so it maps to no
 * table.
 */
package com.fendetra.modacruzv3.data.model.init

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each field by its annotation string, not by its Kotlin name, as with AlrtEmlComment
 * and alertEmlComment. Renaming a property keeps the JSON format, but editing a string changes it,
 * and keys missing from the JSON leave their fields null.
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
)
