/*
 * Holds one extended product record that Gson decodes from JSON. Each @SerializedName maps a
 * PascalCase JSON key to its property. Every property is nullable, so callers must handle null for
 * any key the JSON leaves out. Implementing Serializable lets the whole record travel through Java
 * serialization.
 */
package com.fendetra.modacruzv3.data.model.extendedproduct

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Counts and some ids are Double, not Int or String. Variant is Any?, so Gson fills it with
 * whatever shape the JSON holds there, such as a map, list, string, number or boolean.
 */
data class ExtendedProductData(

    @SerializedName("BrandId")
    val brandId: String?,

    @SerializedName("BrandName")
    val brandName: String?,

    @SerializedName("BrandScore")
    val brandScore : String?,
    @SerializedName("BrandSegment")
    val brandSegment : String?,

    @SerializedName("Colour")
    val colour : String?,

    @SerializedName("Condition")
    val condition : String?,
    @SerializedName("ItemCount")
    val itemCount : Double?,

    @SerializedName("ItemId")
    val itemId: String?,

    @SerializedName("ItemName")
    val itemName : String?,

    @SerializedName("Keywords")
    val keywords : List<String>?,
    @SerializedName("McCategoryId")
    val McCategoryId: Double?,

    @SerializedName("McCategoryName")
    val mcCategoryName : String?,

    @SerializedName("Price")
    val price : Double?,
    @SerializedName("PriceDifference")
    val priceDifference : Double?,

    @SerializedName("RootCategoryId")
    val rootCategoryId: String?,

    @SerializedName("RootCategoryName")
    val rootCategoryName : String?,

    @SerializedName("SellerId")
    val sellerId : String?,
    @SerializedName("SellerName")
    val sellerName : String?,

    @SerializedName("Size")
    val size : String?,
    @SerializedName("SubCategoryId")
    val subCategoryId: String?,

    @SerializedName("SubCategoryName")
    val subCategoryName : String?,

    @SerializedName("Variant")
    val Variant : Any?
): Serializable
