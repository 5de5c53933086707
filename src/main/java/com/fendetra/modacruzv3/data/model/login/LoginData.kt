/*
 * Holds a login result that Gson maps from a JSON object with PascalCase keys: success and admin
 * flags, the logged user and their detail, counters, a wallet amount, and lists of size and brand
 * ids.
 */
package com.fendetra.modacruzv3.data.model.login

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON stays null. Messages and
 * ValidationMessages fill two separate lists of the same type. Java serialization of an instance
 * also walks the nested objects and whatever value followers holds.
 */
data class LoginData(
    @SerializedName("Success")
    val success: Boolean?,
    @SerializedName("Messages")
    val messages: List<ValidationMessage>?,
    @SerializedName("IsAdmin")
    val isAdmin: Boolean?,
    @SerializedName("EMailNotVerified")
    val eMailNotVerified: Boolean?,
    @SerializedName("LoggedUser")
    val loggedUser: LoggedUser?,
    @SerializedName("ValidationMessages")
    val validationMessages: List<ValidationMessage>?,
    @SerializedName("UserId")
    val userId: Int?,
    @SerializedName("UserEmail")
    val userEmail: String?,
    @SerializedName("ReturnURL")
    val returnURL: String?,
    @SerializedName("LoginFailedCount")
    val loginFailedCount: Int?,
    @SerializedName("UserDetail")
    val userDetail: UserDetail?,
    @SerializedName("UserDetailRequired")
    val userDetailRequired: Boolean?,
    @SerializedName("WalletAmount")
    val walletAmount: Double?,
    @SerializedName("UnreadFeedCount")
    val unreadFeedCount: Int?,
    @SerializedName("Followers")
    val followers: Any?,
    @SerializedName("UserSizes")
    val userSizes: IntArray?,
    @SerializedName("UserBrands")
    val userBrands: IntArray?,
    @SerializedName("BasketCount")
    val basketCount: Int?
) : Serializable
