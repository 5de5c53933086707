/*
 * A plain class rather than a data class, so instances compare by reference, not by productId.
 */
package com.fendetra.modacruzv3.data.request.model

class ProductSameRequest(
    val productId:Int
)
