/*
 * A request body naming one product, sent under the key ProductId.
 */
package com.fendetra.modacruzv3.data.request.model

import com.google.gson.annotations.SerializedName

data class BasketRequest(
    @SerializedName("ProductId")
    val productId: Int
)
