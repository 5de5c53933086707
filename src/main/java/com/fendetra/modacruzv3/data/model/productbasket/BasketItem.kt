/*
 * Describes one basket line as Gson reads it from JSON. Each property is bound to its capitalised
 * JSON key by SerializedName. Serializable lets the object pass through Java serialization.
 */
package com.fendetra.modacruzv3.data.model.productbasket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Prices and flags such as IsFaved arrive as strings and are kept unparsed. Only ItemId is
 * non-nullable, though Gson fills fields reflectively and does not enforce Kotlin null checks.
 */
data class BasketItem(
    @SerializedName("ProductId")
    val productId: Int?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Brand")
    val brand: String?,
    @SerializedName("Size")
    val size: String?,
    @SerializedName("SellerName")
    val sellerName: String?,
    @SerializedName("ProductImage")
    val productImage: String?,
    @SerializedName("Price")
    val price: String?,
    @SerializedName("DiscountPrice")
    val discountPrice: String?,
    @SerializedName("TotalPrice")
    val totalPrice: String?,
    @SerializedName("PromotionCodeId")
    val promotionCodeId: String?,
    @SerializedName("PromotionCode")
    val promotionCode: String?,
    @SerializedName("IsFaved")
    val isFaved: String?,
    @SerializedName("ProductSlug")
    val productSlug: String?,
    @SerializedName("Category")
    val category: String?,
    @SerializedName("ItemId")
    val itemId: Int
) : Serializable
