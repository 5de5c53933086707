/*
 * Gson text/value pair for a product colour, mapped from the JSON keys Text and Value; both fields
 * are nullable.
 */
package com.fendetra.modacruzv3.data.request.model.addproduct

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductColor(
    @SerializedName("Text") @Expose var text: String? = null,
    @SerializedName("Value") @Expose var value: String? = null
)
