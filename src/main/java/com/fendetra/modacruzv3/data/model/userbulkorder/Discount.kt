/*
 * One discount tier: a product count, kept as text, and its discount value.
 */
package com.fendetra.modacruzv3.data.model.userbulkorder

import com.google.gson.annotations.SerializedName

data class Discount(
    @SerializedName("productCount")
    val productCount: String?,
    @SerializedName("discount")
    val discount: Int?
)
