/*
 * Describes a user profile that Gson deserializes, with settings and address nested as their own
 * objects and picture fields given both as plain values and as separate URL fields.
 */
package com.fendetra.modacruzv3.data.model.walletmoneytransaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since Java serialization walks every field, passing a User as Serializable also needs
 * SettingObject and Adress to be Serializable; Adress has no import, so Kotlin resolves it from
 * this package.
 */
data class User (

        @SerializedName("Id")
        val id : Int,
        @SerializedName("Username")
        val username : String,
        @SerializedName("Email")
        val email : String,
        @SerializedName("Name")
        val name : String,
        @SerializedName("LastName")
        val lastName : String,
        @SerializedName("SettingObject")
        val settingObject : SettingObject,
        @SerializedName("CoverPicture")
        val coverPicture : String,
        @SerializedName("ProfilePicture")
        val profilePicture : String,
        @SerializedName("Source")
        val source : String,
        @SerializedName("Adress")
        val adress : Adress,
        @SerializedName("SiteUrl")
        val siteUrl : String,
        @SerializedName("ProfilePictureUrl")
        val profilePictureUrl : String,
        @SerializedName("CoverPictureUrl")
        val coverPictureUrl : String
):Serializable
