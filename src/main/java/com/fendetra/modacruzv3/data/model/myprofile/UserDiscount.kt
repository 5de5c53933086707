/*
 * Holds a user's discount window, percentage, remaining time and eligibility limits as read from
 * JSON, each property bound by Gson to the key in its SerializedName annotation and nullable.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class also covers the nested UserDiscountButton, which is
 * Serializable as well; remaining time comes both as a seconds count and as two strings.
 */
data class UserDiscount(
    @SerializedName("Id") val id: Int?,
    @SerializedName("UserId") val userId: Int?,
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("EndDate") val endDate: String?,
    @SerializedName("Percentage") val percentage: Int?,
    @SerializedName("IsShowDiscount") val isShowDiscount: Boolean?,
    @SerializedName("RemainingTimeInSeconds") val remainingTimeInSeconds: Long?,
    @SerializedName("UserDiscountButton") val userDiscountButton: UserDiscountButton?,
    @SerializedName("RemainingTime") val remainingTime: String?,
    @SerializedName("RealTimeRemainingTime") val realTimeRemainingTime: String?,
    @SerializedName("NextDiscountDate") val nextDiscountDate: String?,
    @SerializedName("MinProductCount") val minProductCount: Int?,
    @SerializedName("MaxMonthCount") val maxMonthCount: Int?,
    @SerializedName("MaxDayCount") val maxDayCount: Int?,
    @SerializedName("DayFrequency") val dayFrequency: Int?
) : Serializable
