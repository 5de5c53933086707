/*
 * Holds the signed-in user's account record as Gson builds it from JSON, binding each capitalized
 * JSON key to a property through its SerializedName annotation, including nested Settings and
 * Address objects.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.data.model.init.Address

/**
 * Only unreadFeedCount is declared non-null; every other property may be null, since a key missing
 * from the JSON leaves it null. The var properties, such as username, email, name, pictures,
 * address, unread count and zendeskUniqId, can be changed in place after parsing, while the val
 * ones stay fixed.
 */
data class LoggedUser(

    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Username")
    var username: String?,
    @SerializedName("Email")
    var email: String?,
    @SerializedName("CreationDate")
    val creationDate: String?,
    @SerializedName("Name")
    var name: String?,
    @SerializedName("IsApproved")
    val isApproved: Int?,
    @SerializedName("LastLoginDate")
    val lastLoginDate: String?,
    @SerializedName("LastActivityDate")
    val lastActivityDate: String?,
    @SerializedName("TimezoneOffset")
    val timezoneOffset: Int?,
    @SerializedName("UserState")
    val userState: Int?,
    @SerializedName("Settings")
    val settings: Settings?,
    @SerializedName("ProfilePicture")
    var profilePicture: String?,
    @SerializedName("LastFeedReadDate")
    val lastFeedReadDate: String?,
    @SerializedName("FacebookId")
    val facebookId: String?,
    @SerializedName("FacebookConnected")
    val facebookConnected: Boolean?,
    @SerializedName("SuperUser")
    val superUser: Boolean?,
    @SerializedName("Adress")
    var address: Address?,
    @SerializedName("ProfilePictureUrl")
    var profilePictureUrl: String?,
    @SerializedName("UnreadFeedCount")
    var unreadFeedCount: Int,
    @SerializedName("ZendeskUniqId")
    var zendeskUniqId: String?

)
