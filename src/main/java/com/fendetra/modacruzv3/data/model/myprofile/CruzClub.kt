/*
 * Carries the CruzClub point and coupon counts, which Gson reads through the PascalCase keys named
 * in @SerializedName.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CruzClub(
    @SerializedName("AvailablePoints")
    val availablePoints: Int?,
    @SerializedName("TotalActiveCount")
    val totalActiveCount: Int?,
    @SerializedName("TotalHistoryCount")
    val totalHistoryCount: Int?,
    @SerializedName("AvailableCouponCount")
    val availableCouponCount: Int?
) : Serializable
