/*
 * Holds an order's rating: three nullable point scores, a review text and its date, and a nested
 * Reviewer that Gson fills from the Reviewer key.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderRating (
    @SerializedName("Product") val productPoint: Int?,
    @SerializedName("Communication") val communicationPoint: Int?,
    @SerializedName("Package") val packagePoint: Int?,
    @SerializedName("Review") val review: String?,
    @SerializedName("ReviewDate") val ReviewDate: String?,
    @SerializedName("Reviewer") val reviewer: Reviewer?,
): Serializable
