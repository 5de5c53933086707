/*
 * Holds one user record as Gson reads it from order JSON, with each property bound to the key
 * named in its SerializedName annotation rather than to its Kotlin name. Every property is
 * nullable, so a key missing from the payload simply leaves that property null. Java serialization
 * of a User succeeds only if any non-null nested SettingObject and Address values are also
 * Serializable.
 */
package com.fendetra.modacruzv3.data.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches keys exactly, so the spellings "Adress" and "Comission" must stay as they are.
 * Properties typed Any? receive whatever JSON shape arrives, such as a string, number or map, so
 * callers must check the type before use.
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
    val name: String?,
    @SerializedName("LastName")
    val lastName: Any?,
    @SerializedName("LastLoginDate")
    val lastLoginDate: String?,
    @SerializedName("SettingObject")
    val settingObject: SettingObject?,
    @SerializedName("CoverPicture")
    val coverPicture: Any?,
    @SerializedName("ProfilePicture")
    val profilePicture: Any?,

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
    val webPageTitle: Any?,
    @SerializedName("WebMetaDescription")
    val webMetaDescription: Any?,
    @SerializedName("UserTitle")
    val userTitle: Any?,
    @SerializedName("KvkBit")
    val kvkBit: Boolean?,
    @SerializedName("KvkDate")
    val kvkDate: String?,
    @SerializedName("KvkHash")
    val kvkHash: Any?,

    @SerializedName("IsUserOnline")
    val isUserOnline: Boolean?
): Serializable
