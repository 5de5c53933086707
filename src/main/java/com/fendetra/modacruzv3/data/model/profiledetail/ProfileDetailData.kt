/*
 * Carries a user profile that Gson parses from PascalCase JSON keys, with a ProfileRating nested
 * inside. It is Serializable, so each nested type must be Serializable too.
 */
package com.fendetra.modacruzv3.data.model.profiledetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProfileDetailData(
    @SerializedName("UserName") val userName: String?,
    @SerializedName("ProfilePictureUrl") val userImage: String?,
    @SerializedName("RegisteredSince") val registeredSince: String?,
    @SerializedName("LastActivity") val lastActivity: String?,
    @SerializedName("BebeCruzUserId") val bebeCruzUserId: String?,
    @SerializedName("IsManEnabled") val isManEnabled: String?,
    @SerializedName("ProfileRating") val profileRating: ProfileRating?,
    @SerializedName("UserId") val userId: Int?,
    @SerializedName("IsUserOnline") val IsUserOnline: Boolean,
    @SerializedName("AverageCargoDay") val AverageCargoDay: Int,
    @SerializedName("AverageCargoDescription") val AverageCargoDescription: String?
) : Serializable
