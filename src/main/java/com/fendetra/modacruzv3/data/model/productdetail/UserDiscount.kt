/*
 * Describes a user's time-limited discount as Gson reads it: the percentage, a show flag, the
 * validity window, the remaining time as seconds and as text, and limits on product count, months
 * and day frequency.
 */
package com.fendetra.modacruzv3.data.model.productdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Int, Long and Boolean fields read 0 or false when their key is absent, while the String fields
 * read null; UserDiscountButton is typed Any?, so Gson fills it with a map, list, Double or String
 * to match the JSON.
 */
data class UserDiscount(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("UserId")
    val userId: Int,
    @SerializedName("StartDate")
    val startDate: String?,
    @SerializedName("EndDate")
    val endDate: String?,
    @SerializedName("Percentage")
    val percentage: Int,
    @SerializedName("IsShowDiscount")
    val isShowDiscount: Boolean,
    @SerializedName("RemainingTimeInSeconds")
    val remainingTimeInSeconds: Long,
    @SerializedName("UserDiscountButton")
    val userDiscountButton: Any?,
    @SerializedName("RemainingTime")
    val remainingTime: String?,
    @SerializedName("RealTimeRemainingTime")
    val realTimeRemainingTime: String?,
    @SerializedName("NextDiscountDate")
    val nextDiscountDate: String?,
    @SerializedName("MinProductCount")
    val minProductCount: Int,
    @SerializedName("MaxMonthCount")
    val maxMonthCount: Int,
    @SerializedName("MaxDayCount")
    val maxDayCount: Int,
    @SerializedName("DayFrequency")
    val dayFrequency: Int
) : Serializable
