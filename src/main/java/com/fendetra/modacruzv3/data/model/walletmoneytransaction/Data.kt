/*
 * Gathers three Double amounts, an Item list, a User, a BankInfo and a flag into one object that
 * Gson builds from JSON.
 */
package com.fendetra.modacruzv3.data.model.walletmoneytransaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * showRequestTransactionButton comes straight from the JSON; nothing here derives it from the
 * amounts.
 */
data class Data(
    @SerializedName("PendingAmount")
    val pendingAmount: Double,
    @SerializedName("ApprovedAmount")
    val approvedAmount: Double,
    @SerializedName("FendetraCoinAmount")
    val fendetraCoinAmount: Double,
    @SerializedName("Items")
    val items: List<Item>,
    @SerializedName("User")
    val user: User,
    @SerializedName("BankInfo")
    val bankInfo: BankInfo,
    @SerializedName("ShowRequestTransactionButton")
    val showRequestTransactionButton: Boolean
):Serializable
