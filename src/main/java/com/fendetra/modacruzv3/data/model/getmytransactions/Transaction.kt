/*
 * Summary amounts decoded by Gson from the Transaction object of a transactions reply, plus a
 * status label.
 */
package com.fendetra.modacruzv3.data.model.getmytransactions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Transaction(

    @SerializedName("TotalRevenue")
    val totalRevenue: Double,
    @SerializedName("PendingAmount")
    val pendingAmount: Double,
    @SerializedName("ApprovedAmount")
    val approvedAmount: Double,
    @SerializedName("FendetraCoinAmount")
    val fendetraCoinAmount: Double,
    @SerializedName("StatusText")
    val statusText: String

) : Serializable
