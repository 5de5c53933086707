/*
 * Extends the library's share event, which takes a channel and content, with product, category,
 * brand and price fields keyed by @SerializedName for Gson. The extra fields are set after
 * construction and stay null otherwise.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.events.ObsalioEventShare

/**
 * channel and content are non-null parameters, so Kotlin callers cannot pass null, and Java
 * callers that pass null get an exception.
 */
class McShareEvent (
    channel: String,
    content: String
) : ObsalioEventShare(channel, content) {


    override fun eventCode(): String {
        return EVENT_CODE
    }

    companion object {
        private var EVENT_CODE = "gvh"
    }

    @SerializedName("ee")
    private var productName: String? = null

    @SerializedName("ef")
    private var productId: String? = null

    @SerializedName("eg")
    private var categoryName: String? = null

    @SerializedName("eh")
    private var categoryId: String? = null

    @SerializedName("eb")
    private var brandId: String? = null

    @SerializedName("el")
    private var price: Double? = null

    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
    }

    fun setProductId(productId: String) {
        this.productId = productId
    }

    fun setProductName(productName: String) {
        this.productName = productName
    }

    /**
     * Price has the only nullable setter here, so a price set earlier can be cleared.
     */
    fun setPrice(price: Double?) {
        this.price = price
    }

    fun setBrandId(brandId: String) {
        this.brandId = brandId
    }
}
