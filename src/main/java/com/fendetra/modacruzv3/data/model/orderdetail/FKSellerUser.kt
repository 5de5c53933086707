/*
 * Describes a seller user as Gson reads it from JSON: each property takes its value from the key
 * named in its SerializedName annotation, so renaming a property leaves the mapping unchanged.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so an absent or null JSON key becomes null. Java serialization also
 * needs NotificationSettingsData and Address to be Serializable whenever those fields are set.
 */
data class FKSellerUser(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Username")
    val username: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("SettingObject")
    val settingObject: NotificationSettingsData?,
    @SerializedName("CoverPicture")
    val coverPicture: String?,
    @SerializedName("ProfilePicture")
    val profilePicture: String?,
    @SerializedName("Source")
    val source: String?,
    @SerializedName("Comission")
    val commission: Int?,
    @SerializedName("Adress")
    val address: Address?,
    @SerializedName("SiteUrl")
    val siteUrl: String?,
    @SerializedName("ProfilePictureUrl")
    val profilePictureUrl: String?,
    @SerializedName("CoverPictureUrl")
    val coverPictureUrl: String?
) : Serializable
