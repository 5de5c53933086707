/*
 * Holds a logged-in user profile that Gson fills from JSON, matching each field to the key in its
 * SerializedName annotation rather than to the Kotlin property name. Every field is nullable, so a
 * key missing from the payload leaves that field null instead of failing the parse.
 */
package com.fendetra.modacruzv3.data.model.init

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings must match the JSON keys exactly, including "Comission" and "Adress",
 * while the Kotlin names can be renamed freely. Fields typed Any? get whatever Gson builds from
 * raw JSON, such as a Double for a number or a map for an object.
 */
data class LoggedUser(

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
val kvkDate: Any?,


@SerializedName("KvkHash")
val kvkHash: String?,


@SerializedName("IsUserOnline")
val isUserOnline: Boolean?
)
