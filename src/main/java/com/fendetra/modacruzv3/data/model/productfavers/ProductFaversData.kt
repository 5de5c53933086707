/*
 * Holds one user who faved a product, read by Gson from the JSON keys named in the annotations,
 * and Serializable so it can be passed whole.
 */
package com.fendetra.modacruzv3.data.model.productfavers

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only isFollowed is a var, so it can change after parsing; the other fields keep their parsed
 * values.
 */
data class ProductFaversData(
    @SerializedName("FavedUserId")
    val userId: Int,
    @SerializedName("FavedUsername")
    val username: String?,
    @SerializedName("FavedProfilePictureUrl")
    val profilePictureUrl: String?,
    @SerializedName("FavedProductId")
    val productId: String?,
    @SerializedName("IsFollowed")
    var isFollowed: Boolean,
    @SerializedName("IsUserOnline")
    val isUserOnline: Boolean
) : Serializable
