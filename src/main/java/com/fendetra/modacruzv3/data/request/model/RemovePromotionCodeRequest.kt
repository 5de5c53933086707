/*
 * Pairs a product id with the promotion code to remove from it.
 */
package com.fendetra.modacruzv3.data.request.model

data class RemovePromotionCodeRequest(
    val productId: String,
    val promotionCode: String
)
