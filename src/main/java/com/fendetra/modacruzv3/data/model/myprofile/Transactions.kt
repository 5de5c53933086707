/*
 * Holds money figures that Gson reads from JSON: total revenue and the pending, approved and coin
 * amounts, each as a nullable Double.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * statusText is typed Any?, so Gson fills it with whatever JSON value arrives, such as a string,
 * number, map or list.
 */
data class Transactions(
    @SerializedName("TotalRevenue")
    val totalRevenue: Double?,
    @SerializedName("PendingAmount")
    val pendingAmount: Double?,
    @SerializedName("ApprovedAmount")
    val approvedAmount: Double?,
    @SerializedName("FendetraCoinAmount")
    val fendetraCoinAmount: Double?,
    @SerializedName("StatusText")
    val statusText: Any?
) : Serializable
