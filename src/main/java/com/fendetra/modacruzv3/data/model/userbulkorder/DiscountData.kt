/*
 * Per-user bulk discount settings: id, active flag, and a nullable list whose tiers may be null.
 */
package com.fendetra.modacruzv3.data.model.userbulkorder

import com.google.gson.annotations.SerializedName

data class DiscountData(
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("discounts")
    val discounts: List<Discount?>?
)
