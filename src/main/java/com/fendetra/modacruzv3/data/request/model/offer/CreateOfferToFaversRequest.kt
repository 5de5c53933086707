/*
 * Gson body with only a product id and an offer amount, and no account guids.
 */
package com.fendetra.modacruzv3.data.request.model.offer

import com.google.gson.annotations.SerializedName

data class CreateOfferToFaversRequest(

@SerializedName("ProductId")
val productId: Int,
@SerializedName("Amount")
val amount: Float
)
