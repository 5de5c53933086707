package com.fendetra.modacruzv3.data.model.discover

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.data.model.myprofile.WardrobeProduct
import java.io.Serializable

/**
 * Only products is declared nullable, but Gson can still leave the other String fields null when
 * keys are missing, despite their non-null Kotlin types. Numeric fields then read as zero.
 * isFollowed is a var, so it can change after parsing. Not a data class, so equality is by
 * reference.
 */
class DiscoverWardrobeData(
    @SerializedName("UserId")val userId: Int,

        @SerializedName("RegisteredSince")val registeredSince: String,

        @SerializedName("UserGuid")val userGuid: String,

        @SerializedName("UserName")val userName: String,

        @SerializedName("ProfilePictureUrl")val profilePictureUrl: String,

        @SerializedName("IsFollowed")var isFollowed: Boolean,

        @SerializedName("SellerSaleCount")val sellerSaleCount: Int,

        @SerializedName("FollowCount")val followCount: Int,

        @SerializedName("FollowerCount")val followerCount: Int,

        @SerializedName("OwnerProfileRate")val ownerProfileRate: Float,

        @SerializedName("LastActivity")val lastActivity: String,

        @SerializedName("IsPromoted")val isPromoted: Int,

        @SerializedName("VerifiedBadge")val verifiedBadge: Int,

        @SerializedName("SellerBadgeText")val sellerBadgeText: String,

        @SerializedName("TotalReviewCount")val totalReviewCount: Int,

        @SerializedName("Products")val products: ArrayList<WardrobeProduct>?
        ) : Serializable
