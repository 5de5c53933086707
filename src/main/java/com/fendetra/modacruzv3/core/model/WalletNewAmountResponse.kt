/*
 * Wallet response carrying the new amount under the data key, a success flag and nullable
 * validation messages.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

data class WalletNewAmountResponse(
        @SerializedName("data") val amount: Double,
        @SerializedName("succeeded") val succeeded: Boolean = false,
        @SerializedName("validationMessages") val validationMessages: List<ValidationMessage2>? = emptyList()
)
