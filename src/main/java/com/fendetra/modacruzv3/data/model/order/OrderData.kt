/*
 * Describes one order entry as Gson decodes it: payout amounts, courier tracking, the user and
 * bank info, and IBAN error state, with each JSON key bound through @SerializedName.
 */
package com.fendetra.modacruzv3.data.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fields typed Any? hold whatever Gson builds for the JSON value, such as a String, Double, list
 * or map, so readers must check the runtime type.
 */
data class OrderData(
    @SerializedName("PendingAmount")
    val pendingAmount: Double?,
    @SerializedName("ApprovedAmount")
    val approvedAmount: Double?,
    @SerializedName("FendetraCoinAmount")
    val fendetraCoinAmount: Double?,
    @SerializedName("CourierName")
    val courierName: Any?,
    @SerializedName("CourierTrackingNumber")
    val courierTrackingNumber: String?,
    @SerializedName("TotalSpendable")
    val totalSpendable: Double?,
    @SerializedName("Details")
    val details: List<Any?>?,
    @SerializedName("Items")
    val items: Any?,
    @SerializedName("User")
    val user: User?,
    @SerializedName("BankInfo")
    val bankInfo: BankInfo?,
    @SerializedName("ShowRequestTransactionButton")
    val showRequestTransactionButton: Boolean?,
    @SerializedName("IbanError")
    val ibanError: Boolean?,
    @SerializedName("IbanErrorMessage")
    val ibanErrorMessage: Any?
) : Serializable
