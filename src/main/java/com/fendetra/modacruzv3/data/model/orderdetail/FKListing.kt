/*
 * Holds one listing inside order-detail data. Gson binds each property to the JSON key named in
 * its annotation, so "SellPrice" fills sellPrice and "Comission" fills commission. Nearly every
 * field is nullable so that missing keys can be represented; only imageList and isFollowed are
 * declared non-null.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing java.io.Serializable lets an instance be written whole with Java serialization,
 * including the nested image and comment lists, which only succeeds if ImageList and ItemComment
 * are serializable too. Prices are Doubles, while flags such as IsPromoted and CargoPaidBySeller
 * arrive as Ints rather than Booleans.
 */
data class FKListing(
    @SerializedName("_imageList") val imageList: ArrayList<ImageList> = arrayListOf(),
    @SerializedName("Id") val id: Int?,
    @SerializedName("EnteredDate") val enteredDate: String?,
    @SerializedName("ModifiedDate") val modifiedDate: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("BrandId") val brandId: Int?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Category") val category: Int?,
    @SerializedName("ColorId") val colorId: Int?,
    @SerializedName("RootCategory") val rootCategory: Int?,
    @SerializedName("Size") val size: String?,
    @SerializedName("OriginalPrice") val originalPrice: Double?,
    @SerializedName("SellPrice") val sellPrice: Double?,
    @SerializedName("User_id") val userId: Int?,
    @SerializedName("Score") val score: Int?,
    @SerializedName("Status") val status: Int?,
    @SerializedName("RejectReason") val rejectReason: Int?,
    @SerializedName("IsPromoted") val isPromoted: Int?,
    @SerializedName("IsTagged") val isTagged: Int?,
    @SerializedName("CargoPaidBySeller") val cargoPaidBySeller: Int?,
    @SerializedName("BrandText") val brandText: String?,
    @SerializedName("Username") val username: String?,
    @SerializedName("SiteUrl") val siteUrl: String?,
    @SerializedName("IsSold") val isSold: Boolean?,
    @SerializedName("ItemComments") val itemComments: ArrayList<ItemComment>?,
    @SerializedName("Comission") val commission: Int?,
    @SerializedName("IsFollowed") val isFollowed:Boolean
) : Serializable {

}
