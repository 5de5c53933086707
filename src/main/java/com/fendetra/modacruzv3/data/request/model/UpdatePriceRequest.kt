/*
 * Pairs an item id with a list price, held as a String, so no numeric format is enforced here.
 */
package com.fendetra.modacruzv3.data.request.model

data class UpdatePriceRequest(
	val ItemId: String,
	val ListPrice: String
)
