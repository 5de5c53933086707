/*
 * Envelope whose data is a single Int, with succeeded and ValidationMessage2 entries.
 */
package com.fendetra.modacruzv3.data.model.offer

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage2

/**
 * Without a constructor call, a missing list stays null.
 */
data class RemainingOfferCountResponse (
    @SerializedName("data")
    val data: Int,
    @SerializedName("succeeded")
    val succeeded: Boolean,
    @SerializedName("validationMessages")
    val validationMessages: List<ValidationMessage2>? = listOf()
){

}
