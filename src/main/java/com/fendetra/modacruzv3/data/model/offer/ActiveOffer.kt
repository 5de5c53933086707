/*
 * Models one active offer as Gson reads it from JSON. Each property binds to the key named in its
 * SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.fendetra.modacruzv3.data.model.offer

import com.google.gson.annotations.SerializedName

/**
 * Dates such as createDate and offerEndDate stay raw strings with no parsing here, and
 * offerEndInSeconds is a Long count. Flags like canUserBuy and canUserBid are taken as sent, not
 * computed.
 */
data class ActiveOffer(
    @SerializedName("parentOfferGuid")
    val parentOfferGuid: String,
    @SerializedName("offerGuid")
    val offerGuid: String,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("product")
    val product: Product,
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("chatRoomId")
    val chatRoomId: String,
    @SerializedName("offerOwnerGuid")
    val offerOwnerGuid: String,
    @SerializedName("sellerGuid")
    val sellerGuid: String,
    @SerializedName("buyerGuid")
    val buyerGuid: String,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("offerStatus")
    val offerStatus: Int,
    @SerializedName("offerEndDate")
    val offerEndDate: String,
    @SerializedName("offerEndInSeconds")
    val offerEndInSeconds: Long,
    @SerializedName("isOwner")
    val isOwner: Boolean,
    @SerializedName("isBuyer")
    val isBuyer: Boolean,
    @SerializedName("canUserBuy")
    val canUserBuy: Boolean,
    @SerializedName("canUserRespond")
    val canUserRespond: Boolean,
    @SerializedName("canUserBid")
    val canUserBid: Boolean,
    @SerializedName("profilePictureUrl")
    val profilePictureUrl: String,
    @SerializedName("elapsedTime")
    val elapsedTime: String
)
