package com.fendetra.modacruzv3.data.model.newuserfeeds

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.data.model.myprofile.WardrobeProduct

import java.io.Serializable

data class Feed(
    @Expose
    @SerializedName("UserName")
    var userName: String?,
    @Expose
    @SerializedName("UserId")
    var userId: String?,
    @Expose
    @SerializedName("ProductName")
    var productName: String?,
    @Expose
    @SerializedName("ProductOwnerName")
    var productOwnerName: String?,
    @Expose
    @SerializedName("ProductId")
    var productId: Int,
    @Expose
    @SerializedName("FeedDate")
    var feedDate: String?,
    @Expose
    @SerializedName("FeedType")
    var feedType: Int,
    @Expose
    @SerializedName("UserImage")
    var userImage: String?,
    @Expose
    @SerializedName("ProductImage")
    var productImage: String?,
    @Expose
    @SerializedName("StaticText")
    var staticText: String?,
    @Expose
    @SerializedName("Detail")
    var detail: String?,
    @Expose
    @SerializedName("OrderNumber")
    var orderNumber: String?,
    @Expose
    @SerializedName("OfferId")
    var offerId: Int,
    @SerializedName("DeepLink")
    val deepLink: String?,
    @SerializedName("Products")
    val products: List<WardrobeProduct>?,
): Serializable
