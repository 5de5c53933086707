package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class AddToCartEvent : ObsalioEvent() {

    companion object {
        /**
         * The code identifies this event type on the Obsalio side, so changing it starts a
         * separate event there.
         */
        private var EVENT_CODE = "n:acp"
    }

    @SerializedName("ei")
    private var variant: String? = null

    @SerializedName("eh")
    private var brandName: String? = null

    /**
     * Keywords and both category fields are lists here, while the other event classes send single
     * strings under their keys.
     */
    @SerializedName("eg")
    private var keywords: List<String>? = null

    @SerializedName("ef")
    private var categoryName: List<String>? = null

    @SerializedName("gd")
    private var brandId: String? = null

    @SerializedName("ea")
    private var itemId: String? = null

    @SerializedName("eb")
    private var itemName: String? = null

    @SerializedName("ga")
    private var categoryId: List<String>? = null

    /**
     * Nullable so the quantity can be left unset; setItemCount accepts null and clears a value set
     * earlier.
     */
    @SerializedName("ec")
    private var itemCount: Int? = null

    @SerializedName("eq")
    private var price: Double? = null

    /**
     * Returns the fixed code from the companion, so every instance reports the same event type.
     */
    override fun eventCode(): String {
        return EVENT_CODE
    }

    fun setBrandName(brandName: String) {
        this.brandName = brandName
    }

    fun setKeywords(keywords: List<String>) {
        this.keywords = keywords
    }

    fun setCategoryName(categoryName: List<String>) {
        this.categoryName = categoryName
    }

    fun setVariant(variant: String) {
        this.variant = variant
    }

    fun setBrandId(brandId: String) {
        this.brandId = brandId
    }

    fun setItemId(itemId: String) {
        this.itemId = itemId
    }

    fun setItemName(itemName: String) {
        this.itemName = itemName
    }

    fun setCategoryId(categoryId: List<String>) {
        this.categoryId = categoryId
    }

    fun setItemCount(itemCount: Int?) {
        this.itemCount = itemCount
    }

    fun setPrice(price: Double?) {
        this.price = price
    }
}


/*
    ei: [Activity Information]  Variants of the product.
        string

    eh: [Brand Information]  Brand of the product.
        string

    eg: [Activity Information]  Keywords that were used to add product add to cart.
        [string]

    ef: [Category Information]  Name of the category of the product.
        [string]

    gd: [Brand Information]  Unique id of the brand of the product.
        string/int

    ea: [Product Information]  Unique id of the product.
        string/int

    eb: [Product Information]
        Name of the product.
        string

    ga: [Category Information]  Unique id of the category of the product.
        [string/int]

    ec: [Activity Information]  Quantity of the product that was added to add to cart.
        int

    eq: [Activity Information]  Price of the product that was added to add to cart.
        float

 */
