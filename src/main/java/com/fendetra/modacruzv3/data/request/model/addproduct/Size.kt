/*
 * Gson text/value pair for a product size, with the same JSON shape as ProductColor and nullable
 * fields.
 */
package com.fendetra.modacruzv3.data.request.model.addproduct

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Size(

    @SerializedName("Text") @Expose var text: String? = null,
    @SerializedName("Value") @Expose var value: String? = null

)
