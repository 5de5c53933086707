package com.fendetra.modacruzv3.data.model.extendedproduct

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field maps to the JSON key of the same name through SerializedName, so renaming a property
 * is safe but changing a key string breaks parsing. Every field is nullable because a key missing
 * from the payload is left null. Numeric IDs such as McCategoryId arrive as Double, while the
 * other IDs are strings. Variant is Any?, so its runtime type depends on the JSON shape.
 * Serializable lets instances travel in a Bundle.
 */
data class ExtendedProductData(

    @SerializedName("BrandId")
    val BrandId: String?,

    @SerializedName("BrandName")
    val BrandName: String?,

    @SerializedName("BrandScore")
    val BrandScore : String?,
    @SerializedName("BrandSegment")
    val BrandSegment : String?,

    @SerializedName("Colour")
    val Colour : String?,

    @SerializedName("Condition")
    val Condition : String?,
    @SerializedName("ItemCount")
    val ItemCount : Double?,

    @SerializedName("ItemId")
    val ItemId: String?,

    @SerializedName("ItemName")
    val ItemName : String?,

    @SerializedName("Keywords")
    val Keywords : List<String>?,
    @SerializedName("McCategoryId")
    val McCategoryId: Double?,

    @SerializedName("McCategoryName")
    val McCategoryName : String?,

    @SerializedName("Price")
    val Price : Double?,
    @SerializedName("PriceDifference")
    val PriceDifference : Double?,

    @SerializedName("RootCategoryId")
    val RootCategoryId: String?,

    @SerializedName("RootCategoryName")
    val RootCategoryName : String?,

    @SerializedName("SellerId")
    val SellerId : String?,
    @SerializedName("SellerName")
    val SellerName : String?,

    @SerializedName("Size")
    val Size : String?,
    @SerializedName("SubCategoryId")
    val SubCategoryId: String?,

    @SerializedName("SubCategoryName")
    val SubCategoryName : String?,

    @SerializedName("Variant")
    val Variant : Any?
): Serializable
