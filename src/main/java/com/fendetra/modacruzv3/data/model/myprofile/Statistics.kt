/*
 * Pairs a statistic's name with a deep link, both read by Gson from JSON.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * These fields are var, so callers may reassign them after parsing.
 */
data class Statistics(
    @SerializedName("DeepLink")
    var deepLink: String?,
    @SerializedName("StatisticsName")
    var statisticsName: String?
) : Serializable
