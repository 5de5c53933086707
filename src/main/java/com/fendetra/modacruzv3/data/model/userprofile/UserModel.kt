/*
 * Holds one user's profile as Gson reads it, with each capitalized JSON key mapped onto a nullable
 * field, so a missing key leaves null instead of failing the parse.
 */
package com.fendetra.modacruzv3.data.model.userprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields typed Any? take whatever JSON shape arrives, so Gson fills them with a String, Double,
 * Boolean, list or map.
 */
data class UserModel(
    @SerializedName("UserId") val userId: Int?,
    @SerializedName("Username") val username: String?,
    @SerializedName("Name") val name: Any?,
    @SerializedName("EMail") val eMail: String?,
    @SerializedName("ProfilePictureUrl") val profilePictureUrl: String?,
    @SerializedName("CoverPictureUrl") val coverPictureUrl: String?,
    @SerializedName("SiteUrl") val siteUrl: String?,
    @SerializedName("LastLoginDate") val lastLoginDate: String?,
    @SerializedName("AddressInfo") val addressInfo: Any?,
    @SerializedName("WebPageTitle") val webPageTitle: Any?,
    @SerializedName("WebMetaDescription") val webMetaDescription: Any?,
    @SerializedName("UserTitle") val userTitle: Any?,
    @SerializedName("IsUserOnline") val isUserOnline: Boolean?
):Serializable
