/*
 * Holds a signed-in user's profile as Gson reads it from JSON, with @SerializedName tying each
 * PascalCase key to a Kotlin property. Every property is nullable, so a key that is absent or null
 * leaves its field null instead of failing.
 */
package com.fendetra.modacruzv3.data.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields only by the exact key strings, so the key "Adress" is what fills address, and
 * changing it would leave address null. Java serialization of an instance also needs the Settings,
 * Address and source values to be Serializable. equals and hashCode cover all 24 properties.
 */
data class LoggedUser(
        @SerializedName("Id") val id: Int?,
        @SerializedName("Username") val username: String?,
        @SerializedName("Email") val email: String?,
        @SerializedName("CreationDate") val creationDate: String?,
        @SerializedName("Name") val name: String?,
        @SerializedName("LastName") val lastName: String?,
        @SerializedName("IsApproved") val isApproved: Int?,
        @SerializedName("LastLoginDate") val lastLoginDate: String?,
        @SerializedName("LastActivityDate") val lastActivityDate: String?,
        @SerializedName("TimezoneOffset") val timezoneOffset: Int?,
        @SerializedName("UserState") val userState: Int?,
        @SerializedName("Settings") val settings: Settings?,
        @SerializedName("CoverPicture") val coverPicture: String?,
        @SerializedName("ProfilePicture") val profilePicture: String?,
        @SerializedName("LastFeedReadDate") val lastFeedReadDate: String?,
        @SerializedName("FacebookId") val facebookId: String?,
        @SerializedName("FacebookConnected") val facebookConnected: Boolean?,
        @SerializedName("SuperUser") val superUser: Boolean?,
        @SerializedName("Source") val source: Any?,
        @SerializedName("Adress") val address: Address?,
        @SerializedName("SiteUrl") val siteUrl: String?,
        @SerializedName("ProfilePictureUrl") val profilePictureUrl: String?,
        @SerializedName("CoverPictureUrl") val coverPictureUrl: String?,
        @SerializedName("UnreadFeedCount") val unreadFeedCount: Int?
) : Serializable
