/*
 * Holds the login response parsed by Gson, where each SerializedName gives the exact PascalCase
 * JSON key, grouping the success and verification flags, the logged-in user and detail objects,
 * and account counters such as wallet, feed and basket.
 */
package com.fendetra.modacruzv3.data.model.init

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key the server omits or sends as null reaches callers as null;
 * fields typed Any? or List<Any?> hold whatever generic value Gson builds for that JSON.
 */
data class LoginResult(
    @SerializedName("Success") val success: Boolean?,
    @SerializedName("Messages") val messages: List<Any?>?,
    @SerializedName("IsAdmin") val isAdmin: Boolean?,
    @SerializedName("EMailNotVerified") val eMailNotVerified: Boolean?,
    @SerializedName("LoggedUser") val loggedUser: LoggedUser?,
    @SerializedName("ValidationMessages") val validationMessages: List<Any?>?,
    @SerializedName("UserId") val userId: Int?,
    @SerializedName("UserEmail") val userEmail: Any?,
    @SerializedName("ReturnURL") val returnURL: Any?,
    @SerializedName("LoginFailedCount") val loginFailedCount: Int?,
    @SerializedName("UserDetail") val userDetail: UserDetail?,
    @SerializedName("UserDetailRequired") val userDetailRequired: Boolean?,
    @SerializedName("WalletAmount") val walletAmount: Double?,
    @SerializedName("UnreadFeedCount") val unreadFeedCount: Int?,
    @SerializedName("Followers") val followers: List<Int>?,
    @SerializedName("UserSizes") val userSizes: List<Int>?,
    @SerializedName("UserBrands") val userBrands: List<Int>?,
    @SerializedName("BasketCount") val basketCount: Int?
)
