/*
 * Gson shape of a bulk-order discount reply: a success flag, optional discount data and validation
 * messages.
 */
package com.fendetra.modacruzv3.data.model.userbulkorder

import com.google.gson.annotations.SerializedName

data class BulkOrderDiscountsResponse(
    @SerializedName("data")
    val data: DiscountData?,
    @SerializedName("succeeded")
    val succeeded: Boolean,
    @SerializedName("validationMessages")
    val validationMessages: List<ValidationMessage?>?
)
