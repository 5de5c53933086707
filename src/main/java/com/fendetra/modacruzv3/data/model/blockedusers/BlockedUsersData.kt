/*
 * Models one blocked user as Gson reads it from JSON: identity, email, picture and site URLs, last
 * login and online status.
 */
package com.fendetra.modacruzv3.data.model.blockedusers

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so an absent JSON key leaves it null; the four Any properties take
 * whatever object Gson builds from the JSON value, with no fixed shape.
 */
data class BlockedUsersData(
    @SerializedName("UserId") val userId: Int?,
    @SerializedName("Username") val username: String?,
    @SerializedName("Name") val name: String?,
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
) : Serializable
