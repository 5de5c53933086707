/*
 * Describes one user discount as Gson reads it from JSON: every property is nullable, so absent
 * keys stay null, and the nested button object is mapped the same way into UserDiscountButton.
 */
package com.fendetra.modacruzv3.data.model.userprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Remaining time comes both as a Long of seconds and as strings, and nothing here keeps them
 * consistent; Java serialization of this class works because the nested button class is
 * Serializable too.
 */
data class UserDiscount(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("UserId")
    val userId: Int?,
    @SerializedName("StartDate")
    val startDate: String?,
    @SerializedName("EndDate")
    val endDate: String?,
    @SerializedName("Percentage")
    val percentage: Int?,
    @SerializedName("IsShowDiscount")
    val isShowDiscount: Boolean?,
    @SerializedName("RemainingTimeInSeconds")
    val remainingTimeInSeconds: Long?,
    @SerializedName("UserDiscountButton")
    val userDiscountButton: UserDiscountButton?,
    @SerializedName("RemainingTime")
    val remainingTime: String?,
    @SerializedName("RealTimeRemainingTime")
    val realTimeRemainingTime: String?,
    @SerializedName("NextDiscountDate")
    val nextDiscountDate: String?,
    @SerializedName("MinProductCount")
    val minProductCount: Int?,
    @SerializedName("MaxMonthCount")
    val maxMonthCount: Int?,
    @SerializedName("MaxDayCount")
    val maxDayCount: Int?,
    @SerializedName("DayFrequency")
    val dayFrequency: Int?
) : Serializable
