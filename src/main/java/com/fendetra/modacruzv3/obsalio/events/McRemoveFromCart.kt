/*
 * Extends the library's remove-from-cart event with seller, category and brand details keyed by
 * @SerializedName for Gson. The product and count go to the superclass, and the remaining fields
 * are set later through setters, each staying null until it is set.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.events.commerce.ObsalioEventCartRemoveProduct
import com.obsalio.events.commerce.ObsalioProduct

/**
 * count is forced with !!, so a null count throws NullPointerException before the superclass is
 * built.
 */
class McRemoveFromCart(product: ObsalioProduct, count: Int?) : ObsalioEventCartRemoveProduct(product,count!!) {

    override fun eventCode(): String {
        return EVENT_CODE
    }
    companion object {
        private var EVENT_CODE="xyy"
    }
    /**
     * Keys for the same fields differ from McAddToCart: sellerId is eu here and et there, so read
     * each class's annotations on their own.
     */
    @SerializedName("eu")
    private var sellerId: String? = null

    @SerializedName("ee")
    private var subCategoryName: String? = null

    @SerializedName("ev")
    private var sellerName: String? = null

    @SerializedName("ek")
    private var rootCategoryId: String? = null

    @SerializedName("ej")
    private var subCategoryId: String? = null

    @SerializedName("en")
    private var brandSegment: String? = null

    @SerializedName("em")
    private var rootCategoryName: String? = null

    @SerializedName("et")
    private var brandScore: String? = null

    fun setSellerId(sellerId: String) {
        this.sellerId = sellerId
    }

    fun setSubCategoryName(subCategoryName: String) {
        this.subCategoryName = subCategoryName
    }

    fun setSellerName(sellerName: String) {
        this.sellerName = sellerName
    }

    fun setRootCategoryId(rootCategoryId: String) {
        this.rootCategoryId = rootCategoryId
    }

    fun setSubCategoryId(subCategoryId: String) {
        this.subCategoryId = subCategoryId
    }

    fun setBrandSegment(brandSegment: String) {
        this.brandSegment = brandSegment
    }

    fun setRootCategoryName(rootCategoryName: String) {
        this.rootCategoryName = rootCategoryName
    }

    fun setBrandScore(brandScore: String) {
        this.brandScore = brandScore
    }
}
