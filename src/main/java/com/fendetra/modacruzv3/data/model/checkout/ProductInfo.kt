/*
 * Carries one product's details for checkout; Gson fills each property from the JSON key named in
 * its SerializedName annotation.
 */
package com.fendetra.modacruzv3.data.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so fields can be changed after parsing.
 */
data class ProductInfo(
    @SerializedName("brand")
    var brand: String,
    @SerializedName("brandId")
    var brandId: Int,
    @SerializedName("brandName")
    var brandName: String,
    @SerializedName("campaignId")
    var campaignId: String,
    @SerializedName("category")
    var category: String,
    @SerializedName("categoryName")
    var categoryName: List<String>,
    @SerializedName("itemCount")
    var itemCount: Int,
    @SerializedName("price")
    var price: Double,
    @SerializedName("productId")
    var productId: Int,
    @SerializedName("size")
    var size: String,
    @SerializedName("title")
    var title: String
)
