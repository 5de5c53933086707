package com.fendetra.modacruzv3.data.model.newuserfeeds

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each notification list pairs with its own unread count; counts default to 0 when missing, lists
 * stay null. Only commentUnreadNotyCount is var, so it can be changed after parsing.
 */
data class NewUserFeedsData(
    @SerializedName("FeedNoty")
    val feedNoty: List<Feed>?,
    @SerializedName("FeedUnreadNotyCount")
    val feedUnreadNotyCount: Int,
    @SerializedName("CommentNoty")
    val commentNoty: List<Feed>?,
    @SerializedName("CommentUnreadNotyCount")
    var commentUnreadNotyCount: Int,
    @SerializedName("OrderNoty")
    val orderNoty: List<Feed>?,
    @SerializedName("OrderUnreadNotyCount")
    val orderUnreadNotyCount: Int,
    @SerializedName("OfferNoty")
    val offerNoty: List<Feed>?,
    @SerializedName("OfferUnreadNotyCount")
    val offerUnreadNotyCount: Int,
): Serializable
