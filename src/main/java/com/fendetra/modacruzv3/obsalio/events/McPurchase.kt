/*
 * Extends the library's purchase event with an order id and order-level lists of seller, category,
 * brand and coupon details, each keyed by @SerializedName for Gson. Totals and line items go to
 * the superclass. The lists are attached afterwards by setters and stay null until set.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.events.commerce.ObsalioEventPurchase
import com.obsalio.events.commerce.ObsalioLineItem

class McPurchase(
    subTotal: Double?,
    grandTotal: Double?,
    lineItems: List<ObsalioLineItem>
) : ObsalioEventPurchase(subTotal!!, grandTotal!!, lineItems) {

    override fun eventCode(): String {
        return McPurchase.EVENT_CODE
    }

    companion object {
        private var EVENT_CODE = "ajj"
    }

    /**
     * The lists are independent fields: nothing here ties their length or order to lineItems or to
     * each other.
     */
    @SerializedName("ei")
    private var sellerIds: List<String>? = null

    @SerializedName("ea")
    private var rootCategoryIds: List<String>? = null

    @SerializedName("eb")
    private var rootCategoryNames: List<String>? = null

    @SerializedName("ef")
    private var subCategoryNames: List<String>? = null

    @SerializedName("ee")
    private var subCategoryIds: List<String>? = null

    @SerializedName("et")
    private var couponCodes: List<String>? = null

    @SerializedName("eh")
    private var orderId: String? = null

    @SerializedName("eg")
    private var brandSegments: List<String>? = null

    @SerializedName("en")
    private var brandScores: List<String>? = null

    @SerializedName("ej")
    private var sellerNames: List<String>? = null

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    /**
     * Each list setter stores the reference it is given without copying, so later changes to a
     * mutable list passed in show up in the event.
     */
    fun setBrandSegments(brandSegments: List<String>) {
        this.brandSegments = brandSegments
    }

    fun setSubCategoryNames(subCategoryNames: List<String>) {
        this.subCategoryNames = subCategoryNames
    }

    fun setSubCategoryIds(subCategoryIds: List<String>) {
        this.subCategoryIds = subCategoryIds
    }

    fun setSellerNames(sellerNames: List<String>) {
        this.sellerNames = sellerNames
    }

    fun setSellerIds(sellerIds: List<String>) {
        this.sellerIds = sellerIds
    }

    fun setBrandScores(brandScores: List<String>) {
        this.brandScores = brandScores
    }

    fun setRootCategoryIds(rootCategoryIds: List<String>) {
        this.rootCategoryIds = rootCategoryIds
    }

    fun setCouponCodes(couponCodes: List<String>) {
        this.couponCodes = couponCodes
    }

    fun setRootCategoryNames(rootCategoryNames: List<String>) {
        this.rootCategoryNames = rootCategoryNames
    }
}
