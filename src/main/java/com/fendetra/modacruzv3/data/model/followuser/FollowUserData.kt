/*
 * Gson-decoded result of a follow request, read from the capitalized JSON keys Success, Message
 * and NewFollow.
 */
package com.fendetra.modacruzv3.data.model.followuser

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FollowUserData(
    @SerializedName("Success")
    val success: Boolean,

    @SerializedName("Message")
    val message: String?,

    @SerializedName("NewFollow")
    val newFollow: Boolean) : Serializable
