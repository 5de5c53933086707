/*
 * Holds one offer as read from JSON through Gson, with each property bound to the key named in its
 * SerializedName annotation, which here matches the property name. Dates stay raw strings and
 * status stays a bare integer, so any parsing or mapping happens elsewhere.
 */
package com.fendetra.modacruzv3.data.model.offer

import com.google.gson.annotations.SerializedName

/**
 * Permission flags such as canUserBuy arrive ready-made in the payload, and nothing here derives
 * them. Data-class equality and copy cover all twenty fields.
 */
data class Offer(
    @SerializedName("parentOfferGuid")
    val parentOfferGuid: String,
    @SerializedName("offerGuid")
    val offerGuid: String,
    @SerializedName("productId")
    val productId: Int,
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
    @SerializedName("buyerUserName")
    val buyerUserName: String,
    @SerializedName("sellerUserName")
    val sellerUserName: String
)
