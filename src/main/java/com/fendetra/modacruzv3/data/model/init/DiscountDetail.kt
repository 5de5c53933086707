/*
 * Room table and Gson model for one discount setting: a discount-button lock flag, a product-count
 * validity flag and minimum, month and day limits, a day frequency and a list of percentages.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(indices = [Index(value = ["Id"])])
data class DiscountDetail(
    @field:SerializedName("Id")
    @PrimaryKey(autoGenerate = true)
    val Id: Int,
    @field:SerializedName("IsLockDiscountButton")
    val isLockDiscountButton: Boolean?,
    @field:SerializedName("IsUnValidProductCount")
    val isUnValidProductCount: Boolean?,
    @field:SerializedName("MinProductCount")
    val minProductCount: Int?,
    @field:SerializedName("Percentages")
    val percentages: ArrayList<Percentage>?,
    @field:SerializedName("MaxMonthCount")
    val maxMonthCount: Int?,
    @field:SerializedName("MaxDayCount")
    val maxDayCount: Int?,
    @field:SerializedName("DayFrequency")
    val dayFrequency: Int?
)
