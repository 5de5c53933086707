/*
 * Holds one review parsed by Gson. Its fields are var, so an instance can be changed after
 * parsing.
 */
package com.fendetra.modacruzv3.data.model.profiledetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Reviews(
    @SerializedName("userId") var userId: String,
    @SerializedName("UserName") var userName: String?,
    @SerializedName("ProfilePictureUrl") var profilePictureUrl: String?,
    @SerializedName("ReviewDate") var reviewDate: String?,
    @SerializedName("ProductTitle") var productTitle: String?,
    @SerializedName("ProductReview") var productReview: String?,
    @SerializedName("IsUserOnline") var IsUserOnline: Boolean

) : Serializable
