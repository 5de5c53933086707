/*
 * Groups the per-category rating scores, their average, a list of reviews and a total count, and
 * every field can be null.
 */
package com.fendetra.modacruzv3.data.model.profiledetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProfileRating(
    @SerializedName("Product") val productPoint: Float?,
    @SerializedName("Communication") val communicationPoint: Float?,
    @SerializedName("Average") val averagePoint: Float?,
    @SerializedName("Packaging") val packagePoint: Float?,
    @SerializedName("Reviews") val reviews: java.util.ArrayList<Reviews>?,
    @SerializedName("TotalCount") val totalCount: Int?
) : Serializable
