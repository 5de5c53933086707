/*
 * Reads an offer reply that holds only a success flag and optional validation messages.
 */
package com.fendetra.modacruzv3.data.model.offer

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage2

class BooleanOfferResponse(
    @SerializedName("succeeded")
    val succeeded: Boolean = false,
    @SerializedName("validationMessages")
    val validationMessages: List<ValidationMessage2>? = listOf()
)
