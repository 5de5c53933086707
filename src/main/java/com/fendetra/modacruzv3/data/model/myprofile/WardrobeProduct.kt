/*
 * Describes one wardrobe product by id, badge text and image path; the JSON key SmallImagePath
 * lands in imageUrl.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WardrobeProduct(
    @SerializedName("SmallImagePath") val imageUrl: String?,
    @SerializedName("ProductId") val productId: Int?,
    @SerializedName("BestPriceBadge") val bestPriceBadge: String?
) : Serializable
