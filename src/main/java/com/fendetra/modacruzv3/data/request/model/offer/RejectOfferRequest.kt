/*
 * Gson body that identifies one offer by its guid, for rejection.
 */
package com.fendetra.modacruzv3.data.request.model.offer

import com.google.gson.annotations.SerializedName

data class RejectOfferRequest(

@SerializedName("OfferGuid")
val offerGuid: String
)
