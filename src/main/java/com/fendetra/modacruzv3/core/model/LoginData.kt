package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the main login response data containing user session information and state.
 *
 * @property success Indicates if the login/authentication operation was successful
 * @property messages List of general messages returned from the server
 * @property isAdmin Indicates if the logged in user has admin privileges
 * @property eMailNotVerified Indicates if the user's email verification is pending
 * @property loggedUser Basic logged user information
 * @property validationMessages List of validation messages for user input
 * @property userId Unique identifier of the user
 * @property userEmail Email address of the logged in user
 * @property returnURL Redirect URL after successful authentication
 * @property loginFailedCount Number of failed login attempts
 * @property userDetail Detailed user information including profile data
 * @property userDetailRequired Indicates if additional user details are needed
 * @property walletAmount Current balance in user's wallet
 * @property unreadFeedCount Number of unread feed items
 * @property followers Followers data as returned by the server
 * @property userSizes Array of user's size ids
 * @property userBrands Array of user's brand ids
 * @property basketCount Number of items in user's shopping basket
 */
data class LoginData(
    @SerializedName("Success") val success: Boolean?,
    @SerializedName("Messages") val messages: List<ValidationMessage>?,
    @SerializedName("IsAdmin") val isAdmin: Boolean?,
    @SerializedName("EMailNotVerified") val eMailNotVerified: Boolean?,
    @SerializedName("LoggedUser") val loggedUser: LoggedUser?,
    @SerializedName("ValidationMessages") val validationMessages: List<ValidationMessage>?,
    @SerializedName("UserId") val userId: Int?,
    @SerializedName("UserEmail") val userEmail: String?,
    @SerializedName("ReturnURL") val returnURL: String?,
    @SerializedName("LoginFailedCount") val loginFailedCount: Int?,
    @SerializedName("UserDetail") var userDetail: UserDetail?,
    @SerializedName("UserDetailRequired") val userDetailRequired: Boolean?,
    @SerializedName("WalletAmount") var walletAmount: Double?,
    @SerializedName("UnreadFeedCount") var unreadFeedCount: Int?,
    @SerializedName("Followers") val followers: Any?,
    @SerializedName("UserSizes") val userSizes: IntArray?,
    @SerializedName("UserBrands") val userBrands: IntArray?,
    @SerializedName("BasketCount") var basketCount: Int?
)
