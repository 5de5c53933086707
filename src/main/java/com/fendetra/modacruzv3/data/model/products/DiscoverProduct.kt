/*
 * Gson-mapped product entry with an id, a small image path and an integer best-price badge, and it
 * is Java-serializable.
 */
package com.fendetra.modacruzv3.data.model.products

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DiscoverProduct(
        @SerializedName("ProductId")
        var productId: String,
        @SerializedName("SmallImagePath")
        var smallImagePath: String,
        @SerializedName("BestPriceBadge")
        var bestPriceBadge: Int
) : Serializable {
}
