/*
 * Pairs a basket item Id with its list of valid promotion codes, read by Gson.
 */
package com.fendetra.modacruzv3.data.model.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BasketItemPromotionCode(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("ValidPromotionCodes")
    val promotionCodes: ArrayList<PromotionCode>?
): Serializable
