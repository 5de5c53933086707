/*
 * Carries rating figures that Gson reads from JSON: an average, a total count, and communication,
 * packaging and product scores.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key that is missing from the JSON leaves that field null.
 */
data class ProfileRatings(
    @SerializedName("Average")
    val average: Double?,
    @SerializedName("TotalCount")
    val totalCount: Int?,
    @SerializedName("Communication")
    val communication: Double?,
    @SerializedName("Packaging")
    val packaging: Double?,
    @SerializedName("Product")
    val product: Double?
) : Serializable
