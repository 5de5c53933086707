package com.fendetra.modacruzv3.data.model.usersbypaging

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isFollowed is the only non-null var, so it can be flipped in place after a follow action. Gson
 * does not enforce Kotlin nullability, so a missing key still leaves it false.
 */
data class User(
    @SerializedName("UserId") val userId: Int?,
    @SerializedName("Username") val username: String?,
    @SerializedName("Name")val name: String?,
    @SerializedName("EMail") val eMail: String?,
    @SerializedName("ProfilePictureUrl") val profilePictureUrl: String?,
    @SerializedName("CoverPictureUrl") val coverPictureUrl: String?,
    @SerializedName("SiteUrl")val siteUrl: String?,
    @SerializedName("LastLoginDate") val lastLoginDate: String?,
    @SerializedName("AddressInfo") val addressInfo: Any?,
    @SerializedName("WebPageTitle") val webPageTitle: Any?,
    @SerializedName("WebMetaDescription") val webMetaDescription: Any?,
    @SerializedName("UserTitle") val userTitle: Any?,
    @SerializedName("IsFollowed") var isFollowed: Boolean,
    @SerializedName("IsUserOnline") val isUserOnline: Boolean?
        ):Serializable
