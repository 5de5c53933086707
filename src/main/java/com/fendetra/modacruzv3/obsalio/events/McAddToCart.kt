/*
 * Extends the library's add-to-cart event with seller, category, brand, size, colour and condition
 * details, each keyed by @SerializedName for Gson. The product and count go to the superclass
 * constructor. Every other field is filled afterwards through setters and stays null if its setter
 * is not called.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.events.commerce.ObsalioEventCartAddProduct
import com.obsalio.events.commerce.ObsalioProduct

/**
 * count is nullable in the signature but forced with !!, so passing null throws
 * NullPointerException before the superclass constructor runs.
 */
class McAddToCart(product: ObsalioProduct, count: Int?) : ObsalioEventCartAddProduct(product, count!!) {

    /**
     * Replaces the superclass code with this class's own constant.
     */
    override fun eventCode(): String {
        return McAddToCart.EVENT_CODE
    }

    companion object {
        private var EVENT_CODE="vbk"
    }



    @SerializedName("et")
    private var sellerId: String? = null

    @SerializedName("ej")
    private var subCategoryId: String? = null

    /**
     * priceDifference is written under el, the same key that GeneralEvent and McShareEvent use for
     * price.
     */
    @SerializedName("el")
    private var priceDifference: Double? = null

    /**
     * size is a String here, while McViewProduct stores size as a Double.
     */
    @SerializedName("fl")
    private var size: String? = null

    @SerializedName("fo")
    private var colour: String? = null

    @SerializedName("fk")
    private var condition: String? = null

    @SerializedName("eu")
    private var sellerName: String? = null

    @SerializedName("ek")
    private var rootCategoryName: String? = null

    @SerializedName("ee")
    private var subCategoryName: String? = null

    /**
     * brandScore is a String here, whereas McViewProduct holds it as an Int.
     */
    @SerializedName("en")
    private var brandScore: String? = null

    @SerializedName("em")
    private var rootCategoryId: String? = null

    @SerializedName("ev")
    private var brandSegment: String? = null

    @SerializedName("fp")
    private var mcCategoryName: String? = null

    fun setCondition(condition: String) {
        this.condition = condition
    }

    fun setSellerName(sellerName: String) {
        this.sellerName = sellerName
    }

    fun setSize(size: String) {
        this.size = size
    }

    fun setBrandSegment(brandSegment: String) {
        this.brandSegment = brandSegment
    }

    fun setSubCategoryName(subCategoryName: String) {
        this.subCategoryName = subCategoryName
    }

    /**
     * This is the only setter in the class that takes null, so priceDifference can be reset; the
     * String setters can set their fields but never clear them.
     */
    fun setPriceDifference(priceDifference: Double?) {
        this.priceDifference = priceDifference
    }

    fun setRootCategoryName(rootCategoryName: String) {
        this.rootCategoryName = rootCategoryName
    }

    fun setSubCategoryId(subCategoryId: String) {
        this.subCategoryId = subCategoryId
    }

    fun setBrandScore(brandScore: String) {
        this.brandScore = brandScore
    }

    fun setRootCategoryId(rootCategoryId: String) {
        this.rootCategoryId = rootCategoryId
    }

    fun setColour(colour: String) {
        this.colour = colour
    }

    fun setSellerId(sellerId: String) {
        this.sellerId = sellerId
    }

    fun setMcCategoryName(mcCategoryName: String) {
        this.mcCategoryName = mcCategoryName
    }
}
