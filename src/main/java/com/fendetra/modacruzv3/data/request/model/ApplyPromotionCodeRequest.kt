/*
 * Pairs a product id with the promotion code to apply to it.
 */
package com.fendetra.modacruzv3.data.request.model

data class ApplyPromotionCodeRequest(val productId: String,
                                     val promotionCode: String)
