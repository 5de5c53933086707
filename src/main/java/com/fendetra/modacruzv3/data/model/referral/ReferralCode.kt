/*
 * Holds a user's referral code, its share URL and point totals, mapped from capitalised JSON keys.
 */
package com.fendetra.modacruzv3.data.model.referral

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key absent from the JSON arrives as null.
 */
data class ReferralCode(
    @SerializedName("AvailablePoints")
    val mAvailablePoints: Long?,
    @SerializedName("LifeTimePoints")
    val mLifeTimePoints: Long?,
    @SerializedName("ReferralCode")
    val mReferralCode: String?,
    @SerializedName("ReferralUrl")
    val mReferralUrl: String?,
    @SerializedName("UsedPoints")
    val mUsedPoints: Long?,
    @SerializedName("UserId")
    val mUserId: Long?
): Serializable
