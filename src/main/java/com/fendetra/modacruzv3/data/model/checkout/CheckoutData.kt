/*
 * Holds the summary of one checkout as Gson maps it from JSON, with each property bound to its
 * wire key through @SerializedName, so a Kotlin property can be renamed without changing the JSON
 * it reads or writes. Amounts mix Double and Int fields, and the sell price is read from the
 * lowercase key "sellprice".
 */
package com.fendetra.modacruzv3.data.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * All 21 properties are mutable vars, and the data class equals, hashCode and copy cover every one
 * of them, including the nine lists.
 */
data class CheckoutData(
    @SerializedName("brandScores")
    var brandScores: List<String>,
    @SerializedName("brandSegments")
    var brandSegments: List<String>,
    @SerializedName("checkoutId")
    var checkoutId: Int,
    @SerializedName("checkoutNumber")
    var checkoutNumber: String,
    @SerializedName("couponCodes")
    var couponCodes: List<String>,
    @SerializedName("discount")
    var discount: Int,
    @SerializedName("grandTotal")
    var grandTotal: Double,
    @SerializedName("itemCount")
    var itemCount: Int,
    @SerializedName("paymentMethod")
    var paymentMethod: String,
    @SerializedName("price")
    var price: Double,
    @SerializedName("productInfos")
    var productInfos: List<ProductInfo>,
    @SerializedName("rootCategoryIds")
    var rootCategoryIds: List<String>,
    @SerializedName("rootCategoryNames")
    var rootCategoryNames: List<String>,
    @SerializedName("sellerIds")
    var sellerIds: List<String>,
    @SerializedName("sellerNames")
    var sellerNames: List<String>,
    @SerializedName("sellprice")
    var sellprice: Double,
    @SerializedName("shippingCost")
    var shippingCost: Int,
    @SerializedName("subCategoryIds")
    var subCategoryIds: List<String>,
    @SerializedName("subCategoryNames")
    var subCategoryNames: List<String>,
    @SerializedName("subTotal")
    var subTotal: Double,
    @SerializedName("userId")
    var userId: Int
)
