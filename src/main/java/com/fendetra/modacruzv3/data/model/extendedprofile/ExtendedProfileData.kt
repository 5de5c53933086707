/*
 * Holds a user's extended profile as parsed from JSON, where each property is bound to the key
 * named in its SerializedName. Because it is Serializable, the whole profile can be written out
 * with Java serialization.
 */
package com.fendetra.modacruzv3.data.model.extendedprofile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only buyerStatus, sellerStatus and availableItemsCount are non-null Ints. isManEnabled is a
 * String rather than a Boolean, and isLoggedIn defaults to false when built from Kotlin.
 */
data class ExtendedProfileData(
    @SerializedName("FavoriteBrands") val favoriteBrands: List<String>?,
    @SerializedName("FavoriteProducts") val favoriteProducts: List<String>?,
    @SerializedName("UserName") val userName: String?,
    @SerializedName("WalletAmount") val walletAmount: Double?,
    @SerializedName("BuyerStatus") val buyerStatus: Int,
    @SerializedName("BebeCruzUserId") val bebeCruzUserId: String?,
    @SerializedName("isManEnabled") val isManEnabled: String?,
    @SerializedName("SellerStatus") val sellerStatus: Int,
    @SerializedName("AvailableItemsCount") val availableItemsCount: Int,
    @SerializedName("IsLoggedIn") val isLoggedIn: Boolean =  false,
    @SerializedName("ExtSegments") val extSegments: List<String>?
) : Serializable
