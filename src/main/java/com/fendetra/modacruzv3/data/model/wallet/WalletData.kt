/*
 * Groups a wallet summary: pending, approved and coin amounts, the Item list, User and BankInfo
 * objects, and a button flag.
 */
package com.fendetra.modacruzv3.data.model.wallet

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills the fields by reflection, so a missing key can leave a non-null property such as
 * items null.
 */
data class WalletData(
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
