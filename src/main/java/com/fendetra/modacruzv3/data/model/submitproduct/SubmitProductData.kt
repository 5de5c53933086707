/*
 * Holds one product record as read from or written to JSON by Gson. Each property maps to the key
 * in its SerializedName annotation, so Kotlin names such as Id, siteURL and images can differ from
 * the wire keys. Every field is nullable, so a key missing from the JSON leaves null. Java
 * serialization of a record succeeds only if Image is Serializable too.
 */
package com.fendetra.modacruzv3.data.model.submitproduct

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.data.model.products.Image
import java.io.Serializable

/**
 * Data class equality and copy cover every property, including the image list. Flags keep their
 * JSON types: isPromoted, isTagged and cargoPaidBySeller are Int, while isSold and isUserFaved are
 * Boolean.
 */
data class SubmitProductData(
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("EnteredDate")
    val enteredDate: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("BrandId")
    val brandId: Int?,
    @SerializedName("BrandText")
    val brandText: String?,
    @SerializedName("Category")
    val category: Int?,
    @SerializedName("CategoryName")
    val categoryName: String?,
    @SerializedName("ColorId")
    val colorId: Int?,
    @SerializedName("RootCategory")
    val rootCategory: Int?,
    @SerializedName("SubCategoryId")
    val subCategoryId: Int?,
    @SerializedName("Size")
    val size: String?,
    @SerializedName("OriginalPrice")
    val originalPrice: Double?,
    @SerializedName("SellPrice")
    val sellPrice: Double?,
    @SerializedName("UserPrice")
    val userPrice: Double?,
    @SerializedName("SiteUrl")
    val siteURL: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("RejectReason")
    val rejectReason: Int?,
    @SerializedName("IsPromoted")
    val isPromoted: Int?,
    @SerializedName("IsTagged")
    val isTagged: Int?,
    @SerializedName("FavCount")
    val favCount: Int?,
    @SerializedName("CommentCount")
    val commentCount: Int?,
    @SerializedName("IsSold")
    val isSold: Boolean?,
    @SerializedName("CargoPaidBySeller")
    val cargoPaidBySeller: Int?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("IsUserFaved")
    val isUserFaved: Boolean?,
    @SerializedName("UserId")
    val userId: Int?,
    @SerializedName("ImageList")
    val images: ArrayList<Image>?,
        @SerializedName("Username")
        val username: String?,
        @SerializedName("ProfilePictureUrl")
        val profilePictureUrl: String?
) : Serializable
