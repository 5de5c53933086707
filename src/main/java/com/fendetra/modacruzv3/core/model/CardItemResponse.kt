/*
 * Gson-mapped reply carrying an integer payload, a success flag and an optional list of validation
 * messages.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

data class CardItemResponse(
    @SerializedName("data")
    val `data`: Int,
    @SerializedName("succeeded")
    val succeeded: Boolean = false,
    @SerializedName("validationMessages")
    val validationMessages: List<ValidationMessage2?>? = emptyList()
)
