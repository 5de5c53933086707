/*
 * Summarizes discount history as counts of history entries and sales plus a revenue total, each
 * Gson-mapped and nullable.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WardrobeDiscountHistory(
    @SerializedName("TotalHistoryCount") val totalHistoryCount: Int?,
    @SerializedName("TotalRevenue") val totalRevenue: Double?,
    @SerializedName("TotalSale") val totalSale: Int?
) : Serializable
