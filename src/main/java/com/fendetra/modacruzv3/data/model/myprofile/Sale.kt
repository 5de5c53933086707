/*
 * Describes one sold product as Gson reads it from JSON: its sales count, title, image, brand name
 * and status text.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets whole instances be Java-serialized, and every field is nullable, so a missing
 * JSON key comes back as null.
 */
data class Sale(
    @SerializedName("SalesCount")
    val salesCount: Int?,
    @SerializedName("ProductTitle")
    val productTitle: String?,
    @SerializedName("ProductImage")
    val productImage: String?,
    @SerializedName("BrandName")
    val brandName: String?,
    @SerializedName("StatusText")
    val statusText: String?
) : Serializable
