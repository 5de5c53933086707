/*
 * Holds an order id with its rating fields and review comment, all as strings.
 */
package com.fendetra.modacruzv3.data.request.model

data class RateOrder (
    val orderId: String,
    val productRatinDesc: String,
    val communication: String,
    val packageRatingProduct: String,
    val reviewComment: String
)
