/*
 * Names the reviewer nested in OrderRating, with a nullable username and profile picture URL.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Reviewer (
    @SerializedName("UserName")  val userName: String?,
    @SerializedName("ProfilePictureUrl") val profilePictureUrl: String?,
): Serializable
