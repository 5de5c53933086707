/*
 * Describes a user record that Gson fills from JSON. Each property is matched to the capitalised
 * key in its @SerializedName annotation rather than to its Kotlin name, so commission reads the
 * key "Comission" and address reads "Adress"; renaming a property is therefore harmless, but
 * changing an annotation string breaks the mapping.
 */
package com.fendetra.modacruzv3.data.model.register

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable because a key missing from the JSON leaves its field null.
 * Implementing Serializable lets an instance travel through Java serialization, but that only
 * succeeds if any non-null SettingObject and Address values are themselves serializable.
 */
data class RegisteredUser(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Username")
    val username: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("CreationDate")
    val creationDate: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("LastLoginDate")
    val lastLoginDate: String?,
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
    val source: String?,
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
    val registerSource: Int?,
    @SerializedName("SiteUrl")
    val siteUrl: String?,
    @SerializedName("ProfilePictureUrl")
    val profilePictureUrl: String?,
    @SerializedName("CoverPictureUrl")
    val coverPictureUrl: String?,
    @SerializedName("WebPageTitle")
    val webPageTitle: String?,
    @SerializedName("WebMetaDescription")
    val webMetaDescription: String?,
    @SerializedName("UserTitle")
    val userTitle: String?,
    @SerializedName("KvkBit")
    val kvkBit: Boolean?,
    @SerializedName("KvkDate")
    val kvkDate: String?,
    @SerializedName("KvkHash")
    val kvkHash: String?,
    @SerializedName("IsUserOnline")
    val isUserOnline: Boolean?
) : Serializable
