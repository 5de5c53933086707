/*
 * Wraps checkout data in a response envelope with a success flag and validation messages.
 */
package com.fendetra.modacruzv3.data.model.checkout

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage2

/**
 * The envelope is judged by succeeded together with validationMessages, which may be null.
 */
class CheckoutResponse(
    @SerializedName("data")
    val data: CheckoutData,
    @SerializedName("succeeded")
    val succeeded: Boolean = false,
    @SerializedName("validationMessages")
    val validationMessages: List<ValidationMessage2>? = listOf()
)
