/*
 * Describes one famous user entry, with each JSON key given by its SerializedName.
 */
package com.fendetra.modacruzv3.data.model.famoususers

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable except isUserOnline, which is a plain Boolean.
 */
data class FamousUsersData(
    @SerializedName("Id") val id: Int?,
    @SerializedName("UserName") val userName: String?,
    @SerializedName("UserId") val userId: Int?,
    @SerializedName("Score") val score: Int?,
    @SerializedName("UserImgUrl") val userImgUrl: String?,
    @SerializedName("IsUserOnline") val isUserOnline: Boolean
): Serializable
