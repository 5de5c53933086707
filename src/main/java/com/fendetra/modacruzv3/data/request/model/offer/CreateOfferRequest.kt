/*
 * Gson body for a new offer on a product, with an amount, an owner account and a target account.
 */
package com.fendetra.modacruzv3.data.request.model.offer

import com.google.gson.annotations.SerializedName

data class CreateOfferRequest(

@SerializedName("ProductId")
val productId: Int,
@SerializedName("Amount")
val amount: Float,
@SerializedName("OwnerAccountGuid")
val ownerAccountGuid: String,
@SerializedName("TargetAccountGuid")
val targetAccountGuid: String,
@SerializedName("CounterOfferGuid")
val counterOfferGuid: String? = null
)
