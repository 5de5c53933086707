/*
 * Holds one user discount record mapped from JSON by Gson, binding each property to its
 * capitalized key and supporting Java serialization.
 */
package com.fendetra.modacruzv3.data.model.products

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so absent keys stay null; dates and remaining times remain raw
 * strings, and userDiscountButton is Any, so its runtime type follows the JSON.
 */
data class UserDiscount (
	@SerializedName("Id") val id : Int?,
	@SerializedName("UserId") val userId : Int?,
	@SerializedName("StartDate") val startDate : String?,
	@SerializedName("EndDate") val endDate : String?,
	@SerializedName("Percentage") val percentage : Int?,
	@SerializedName("IsShowDiscount") val isShowDiscount : Boolean?,
	@SerializedName("RemainingTimeInSeconds") val remainingTimeInSeconds : Long?,
	@SerializedName("UserDiscountButton") val userDiscountButton : Any?,
	@SerializedName("RemainingTime") val remainingTime : String?,
	@SerializedName("RealTimeRemainingTime") val realTimeRemainingTime : String?,
	@SerializedName("NextDiscountDate") val nextDiscountDate : String?,
	@SerializedName("MinProductCount") val minProductCount : Int?,
	@SerializedName("MaxMonthCount") val maxMonthCount : Int?,
	@SerializedName("MaxDayCount") val maxDayCount : Int?,
	@SerializedName("DayFrequency") val dayFrequency : Int?
):Serializable {

}
