/*
 * Extends the library's product-view event with seller, category, brand, pricing, size, colour and
 * condition fields, each written by Gson under its @SerializedName key. The product goes to the
 * superclass. Every other field is filled through setters afterwards and stays null if left unset.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.events.commerce.ObsalioEventProductView
import com.obsalio.events.commerce.ObsalioProduct

class McViewProduct(product: ObsalioProduct) : ObsalioEventProductView(product) {


    override fun eventCode(): String {
        return EVENT_CODE
    }

    companion object {
        private var EVENT_CODE = "fuz"
    }


    @SerializedName("eu")
    private var condition: String? = null

    @SerializedName("ev")
    private var sellerId: String? = null

    /**
     * brandScore is an Int here, unlike the String used by the cart and purchase events.
     */
    @SerializedName("ec")
    private var brandScore: Int? = null

    @SerializedName("fk")
    private var sellerName: String? = null

    @SerializedName("ee")
    private var rootCategoryId: String? = null

    /**
     * originalPrice (el) and sellPrice (ep) are separate fields; nothing here derives one from the
     * other or checks how they relate.
     */
    @SerializedName("el")
    private var originalPrice: Double? = null

    @SerializedName("ek")
    private var subCategoryId: String? = null

    @SerializedName("ej")
    private var rootCategoryName: String? = null

    @SerializedName("ep")
    private var sellPrice: Double? = null

    @SerializedName("en")
    private var brandSegment: String? = null

    @SerializedName("em")
    private var subCategoryName: String? = null

    /**
     * size is a Double here rather than the String used in McAddToCart, so only numeric sizes fit
     * in this event.
     */
    @SerializedName("er")
    private var size: Double? = null

    @SerializedName("et")
    private var colour: String? = null


    fun setCondition(condition: String) {
        this.condition = condition
    }

    fun setSellerId(sellerId: String) {
        this.sellerId = sellerId
    }

    /**
     * The setters for numeric fields accept null and so can clear a value; the String setters
     * cannot.
     */
    fun setBrandScore(brandScore: Int?) {
        this.brandScore = brandScore
    }

    fun setSellerName(sellerName: String) {
        this.sellerName = sellerName
    }

    fun setRootCategoryId(rootCategoryId: String) {
        this.rootCategoryId = rootCategoryId
    }

    fun setOriginalPrice(originalPrice: Double?) {
        this.originalPrice = originalPrice
    }

    fun setSubCategoryId(subCategoryId: String) {
        this.subCategoryId = subCategoryId
    }

    fun setRootCategoryName(rootCategoryName: String) {
        this.rootCategoryName = rootCategoryName
    }

    fun setSellPrice(sellPrice: Double?) {
        this.sellPrice = sellPrice
    }

    fun setBrandSegment(brandSegment: String) {
        this.brandSegment = brandSegment
    }

    fun setSubCategoryName(subCategoryName: String) {
        this.subCategoryName = subCategoryName
    }

    fun setColour(colour: String) {
        this.colour = colour
    }

    fun setSize(size: Double?) {
        this.size = size
    }
}
