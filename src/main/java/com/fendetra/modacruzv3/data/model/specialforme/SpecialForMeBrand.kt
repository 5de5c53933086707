/*
 * Holds one brand entry as Gson reads it from JSON, with each property bound to its capitalized
 * JSON key by @SerializedName, and is Serializable like the SpecialForMeFilterBrand that lists it.
 */
package com.fendetra.modacruzv3.data.model.specialforme

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Id, order, segment and requireStockNumber are non-null primitives, so a missing key leaves them
 * at 0 or false; enableFakeControl and estimatedScore arrive as strings and are not parsed here.
 */
data class SpecialForMeBrand(
    @SerializedName("Id")
    val Id: Int,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Order")
    val order: Int,
    @SerializedName("ImageUrl")
    val imageUrl: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("WebMetaDescription")
    val webMetaDescription: String?,
    @SerializedName("WebPageTitle")
    val webPageTitle: String?,
    @SerializedName("WebH1")
    val webH1: String?,
    @SerializedName("Slug")
    val slug: String?,
    @SerializedName("Segment")
    val segment: Int,
    @SerializedName("LinkUrl")
    val linkUrl: String?,
    @SerializedName("RequireStockNumber")
    val requireStockNumber: Boolean,
    @SerializedName("EnableFakeControl")
    val enableFakeControl: String?,
    @SerializedName("EstimatedScore")
    val estimatedScore: String?
) : Serializable
