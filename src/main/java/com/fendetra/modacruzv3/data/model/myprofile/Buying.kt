/*
 * Holds one purchase summary that Gson parses from JSON. Each PascalCase key named in
 * @SerializedName maps onto a camelCase property.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON stays null instead of failing.
 */
data class Buying(
    @SerializedName("BuyingCount")
    val buyingCount: Int?,
    @SerializedName("ProductTitle")
    val productTitle: String?,
    @SerializedName("ProductImage")
    val productImage: String?,
    @SerializedName("ProductOriginalPrice")
    val productOriginalPrice: Double?,
    @SerializedName("ProductSellPrice")
    val productSellPrice: Double?,
    @SerializedName("BrandName")
    val brandName: String?,
    @SerializedName("StatusText")
    val statusText: String?
) : Serializable
