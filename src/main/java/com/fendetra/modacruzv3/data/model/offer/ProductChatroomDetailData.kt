/*
 * Holds the product details that Gson reads from a JSON body, each property bound to its JSON key
 * by @SerializedName, so a Kotlin property can be renamed without changing the key.
 */
package com.fendetra.modacruzv3.data.model.offer

import com.google.gson.annotations.SerializedName

/**
 * Only the brand, category, cargo, title, active offer and image list are nullable; if Gson builds
 * this without running the constructor, absent numbers stay 0 and absent Booleans false.
 */
data class ProductChatroomDetailData(
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("brandText")
    val brandText: String?,
    @SerializedName("brandId")
    val brandId:Int?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("categoryId")
    val categoryId:Int?,
    @SerializedName("cargoInfoText")
    val cargoInfoText: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("sellPrice")
    val sellPrice: Float,
    @SerializedName("productImageUrl")
    val productImageUrl: String,
    @SerializedName("productOwnerId")
    val productOwnerId: Int,
    @SerializedName("productStatus")
    val productStatus: Int,
    @SerializedName("isOfferable")
    val isOfferable: Boolean,
    @SerializedName("isUserHasActiveOffer")
    val isUserHasActiveOffer: Boolean,
    @SerializedName("minOfferAmount")
    val minOfferAmount: Float,
    @SerializedName("activeOffer")
    val activeOffer: ActiveOffer?,
    @SerializedName("sellerGuid")
    val sellerGuid: String,
    @SerializedName("productImages")
    val productImages: List<String>?

)
