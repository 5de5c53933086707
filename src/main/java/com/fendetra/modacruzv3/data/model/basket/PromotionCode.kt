/*
 * Describes one promotion code as received in JSON, each property bound to its capitalised JSON
 * key through SerializedName.
 */
package com.fendetra.modacruzv3.data.model.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key PromotionId fills the property named promotionCode; Serializable lets instances
 * travel in Android extras.
 */
data class PromotionCode(
    @SerializedName("Id") val id: Int,
    @SerializedName("PromotionId") val promotionCode: Int,
    @SerializedName("Code") val code: String?,
    @SerializedName("IsActive") val isActive: Boolean = false,
    @SerializedName("Description") val description: String?,
    @SerializedName("PromotionEndDate") val promotionEndDate: String?
) : Serializable
