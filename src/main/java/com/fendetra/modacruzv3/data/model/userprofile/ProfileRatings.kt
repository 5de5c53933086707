/*
 * Carries a profile's rating figures as Gson reads them: an average, a total count, and separate
 * scores for communication, packaging and product.
 */
package com.fendetra.modacruzv3.data.model.userprofile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields are nullable, so a missing key yields null rather than zero.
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
