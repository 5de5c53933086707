/*
 * Holds an order id and a rate, both as strings, for approving an order.
 */
package com.fendetra.modacruzv3.data.request.model

data class ApproveOrderRequest(val OrderId: String,
                                     val Rate: String)
