/*
 * Gson maps product JSON here, and unannotated fields use their property names as keys.
 */
package com.fendetra.modacruzv3.data.model.offer

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("sellPrice")
    val sellPrice: Float,
    val productImage: String,
    val productStatus: Int
)
