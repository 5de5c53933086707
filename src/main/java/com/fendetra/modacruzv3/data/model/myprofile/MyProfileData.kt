/*
 * Is the top-level Gson model of the profile response. Nested JSON objects map onto their own
 * model classes, such as Buying and CruzClub, and JSON arrays map onto lists.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization follows every non-null field, so each nested object must itself be
 * Serializable or writing fails with NotSerializableException. lastOffers is typed List<Any?>, so
 * Gson fills it with its own generic maps, numbers and strings rather than a model class.
 */
data class MyProfileData(
    @SerializedName("Banner")
    val banner: ProfileBanner?,
    @SerializedName("Statistics")
    val statistics: Statistics?,
    @SerializedName("Username")
    val username: String?,
    @SerializedName("IsUserOnline")
    val isUserOnline: Boolean?,
    @SerializedName("ProfilePicture")
    val profilePicture: String?,
    @SerializedName("ProfileRatings")
    val profileRatings: ProfileRatings?,
    @SerializedName("AvailablePoints")
    val availablePoints: Int?,
    @SerializedName("AvailableWalletAmount")
    val availableWalletAmount: Float?,
    @SerializedName("UserDiscount")
    val userDiscount: UserDiscount?,
    @SerializedName("TotalReviewCount")
    val totalReviewCount: Int?,
    @SerializedName("WardrobeProducts")
    val wardrobeProducts: List<WardrobeProduct>?,
    @SerializedName("Sale")
    val sale: Sale?,
    @SerializedName("Buying")
    val buying: Buying?,
    @SerializedName("Transactions")
    val transactions: Transactions?,
    @SerializedName("CruzClub")
    val cruzClub: CruzClub?,
    @SerializedName("LastOffers")
    val lastOffers: List<Any?>?,
    @SerializedName("WardrobeDiscountHistory")
    val wardrobeDiscountHistory: WardrobeDiscountHistory?
) : Serializable
