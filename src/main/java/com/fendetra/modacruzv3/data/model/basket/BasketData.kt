/*
 * Holds a basket's wallet and payment state as Gson reads it from JSON. Each property is bound to
 * its key through SerializedName, so a Kotlin name can differ from its key: data reads WalletData,
 * and amountToPayWithCCInterestCommission reads the key spelled Commision. Every property is
 * nullable, so a key missing from the payload gives null.
 */
package com.fendetra.modacruzv3.data.model.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Properties typed Any? get whatever Gson builds for the raw JSON value, such as a map, list,
 * string or double, so callers must cast them.
 */
data class BasketData(
    @SerializedName("WalletData") val data: Any?,
    @SerializedName("TransactionNo") val transactionNo: Any?,
    @SerializedName("Success") val success: Boolean?,
    @SerializedName("AvailableAmount") val availableAmount: Double?,
    @SerializedName("PayWithWalletRequested") val payWithWalletRequested: Boolean?,
    @SerializedName("EligibleForFullWalletPay") val eligibleForFullWalletPay: Boolean?,
    @SerializedName("ShowCCForm") val showCCForm: Boolean?,
    @SerializedName("ShowTransferForm") val showTransferForm: Boolean?,
    @SerializedName("PaymentType") val paymentType: Int?,
    @SerializedName("AmountToPayWithCC") val amountToPayWithCC: Double?,
    @SerializedName("AmountToPayWithCCInterestCommision") val amountToPayWithCCInterestCommission: Double?,
    @SerializedName("AmountToPaidWithWallet") val amountToPaidWithWallet: Double?,
    @SerializedName("AmountCanPayWithWallet") val amountCanPayWithWallet: Double?,
    @SerializedName("InstallmentInfo") val installmentInfo: Any?,
    @SerializedName("UserModel") val userModel: Any?,
    @SerializedName("ProductModel") val productModel: Any?,
    @SerializedName("Succeeded") val succeeded: Boolean?,
    @SerializedName("Exception") val exception: Any?,
    @SerializedName("ValidationMessages") val validationMessages: List<Any>?,
    @SerializedName("GotoHomepage") val gotoHomepage: Boolean?,
    @SerializedName("HasValidationMessages") val hasValidationMessages: Boolean?
): Serializable
