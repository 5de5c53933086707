/*
 * Describes the buyer user on an order detail, read from JSON by Gson and nesting an Address and a
 * NotificationSettingsData object. Java serialization of an instance also writes both nested
 * objects, so their types must be Serializable too.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Key strings must match the payload exactly, including "Adress" and "Comission". Only id is
 * non-nullable; every other property may be null.
 */
data class FKBuyerUser(
    @SerializedName("Id")
    val id: Int,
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
