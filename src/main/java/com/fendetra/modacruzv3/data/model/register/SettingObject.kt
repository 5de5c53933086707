/*
 * Holds a settings record parsed by Gson, with each Kotlin property bound to the JSON key named in
 * its SerializedName annotation, even where the two spellings differ, and Serializable lets the
 * whole object be passed as one value.
 */
package com.fendetra.modacruzv3.data.model.register

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves that value null, and the Int
 * flags carry whatever number the JSON holds.
 */
data class SettingObject(
    @SerializedName("LanguageCode") val languageCode : String?,
    @SerializedName("AlrtEmlEarnFollower") val alertEmlEarnFollower : Int?,
    @SerializedName("AlrtEmlNewProductFromFollowing") val alertEmlNewProductFromFollowing : Int?,
    @SerializedName("AlrtEmlComment") val alertEmlComment : Int?,
    @SerializedName("AlrtEmlAnswerYourComment") val alertEmlAnswerYourComment : Int?,
    @SerializedName("AlrtEmlProductApprove") val alertEmlProductApprove : Int?,
    @SerializedName("AlrtEmlProductFav") val alertEmlProductFav : Int?,
    @SerializedName("AlrtSmsComment") val alertSmsComment : Int?,
    @SerializedName("ShowComment") val showComment : Int?,
) : Serializable
