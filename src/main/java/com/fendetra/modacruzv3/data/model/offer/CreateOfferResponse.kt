/*
 * Holds the reply to an offer-creation call: the Offer payload, a success flag and optional
 * validation messages.
 */
package com.fendetra.modacruzv3.data.model.offer

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage2

data class CreateOfferResponse(
    @SerializedName("data")
    val data: Offer,
    @SerializedName("succeeded")
    val succeeded: Boolean,
    @SerializedName("validationMessages")
    val validationMessages: List<ValidationMessage2>? = listOf()
)
