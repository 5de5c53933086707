/*
 * Describes one user profile as Gson reads it from JSON, with each property bound to the JSON key
 * in its @SerializedName annotation. Every property is nullable, so a key that is absent or null
 * in the JSON leaves that property null. The nested SettingObject and Address values are filled
 * the same way. Because the class is Serializable, Java serialization of an instance also needs
 * any non-null SettingObject and Address values to be serializable.
 */
package com.fendetra.modacruzv3.data.model.userprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The annotation's key decides the mapping, not the property name, so a key such as "Adress" must
 * keep the JSON's spelling while its Kotlin name can change. Properties typed Any? get whatever
 * Gson builds for that value, such as a String, a Double for a number, a map or a list, so callers
 * must check the type before using it.
 */
data class User(
   @SerializedName("Id")
    val id: Int?,

   @SerializedName("Username")
    val username: String?,

   @SerializedName("Email")
    val email: String?,

   @SerializedName("CreationDate")
    val creationDate: String?,

   @SerializedName("Name")
    val name: Any?,

   @SerializedName("LastName")
    val lastName: Any?,

   @SerializedName("LastLoginDate")
    val lastLoginDate: Any?,

   @SerializedName("SettingObject")
    val settingObject: SettingObject?,

   @SerializedName("CoverPicture")
    val coverPicture: String?,

   @SerializedName("ProfilePicture")
    val profilePicture: String?,

   @SerializedName("IsFromCacheReadDate")
    val isFromCacheReadDate: Boolean?,

   @SerializedName("CommentReview")
    val commentReview: Boolean?,

   @SerializedName("Source")
    val source: Any?,

   @SerializedName("Comission")
    val commission: Int?,

   @SerializedName("IsComeBuyAndSellMailSend")
    val isComeBuyAndSellMailSend: Boolean?,

   @SerializedName("Adress")
    val address: Address?,

   @SerializedName("UnreadFeedCount")
    val unreadFeedCount: Int?,

   @SerializedName("IsBuyer")
    val isBuyer: Boolean?,

   @SerializedName("RegisterSource")
    val registerSource: Any?,

   @SerializedName("SiteUrl")
    val siteUrl: String?,

   @SerializedName("ProfilePictureUrl")
    val profilePictureUrl: String?,

   @SerializedName("CoverPictureUrl")
    val coverPictureUrl: String?,

   @SerializedName("WebPageTitle")
    val webPageTitle: Any?,

   @SerializedName("WebMetaDescription")
    val webMetaDescription: Any?,

   @SerializedName("UserTitle")
    val userTitle: Any?,

   @SerializedName("KvkBit")
    val kvkBit: Any?,

   @SerializedName("KvkDate")
    val kvkDate: Any?,

   @SerializedName("KvkHash")
    val kvkHash: Any?,

   @SerializedName("IsUserOnline")
    val isUserOnline: Boolean?
) : Serializable
