package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * Comment event with the same keys and code as BaseObsalioEvent built with EVENT_CODE_COMMENT.
 */
class CommentEvent : ObsalioEvent() {

    companion object {
        /**
         * Equal to BaseObsalioEvent.EVENT_CODE_COMMENT; both must change together.
         */
        private var EVENT_CODE = "dze"
    }

    @SerializedName("ee")
    private var productName: String? = null

    @SerializedName("ef")
    private var productId: String? = null

    @SerializedName("eb")
    private var brandId: String? = null

    @SerializedName("eg")
    private var categoryId: String? = null

    /**
     * categoryName goes under "eh"; the notes below the class do not list this key.
     */
    @SerializedName("eh")
    private var categoryName: String? = null

    @SerializedName("el")
    private var price: Double? = null

    @SerializedName("ea")
    private var brandName: String? = null

    override fun eventCode(): String {
        return EVENT_CODE
    }

    fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
    }

    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    fun setProductId(productId: String) {
        this.productId = productId
    }

    fun setProductName(productName: String) {
        this.productName = productName
    }

    fun setPrice(price: Double?) {
        this.price = price
    }

    fun setBrandName(brandName: String) {
        this.brandName = brandName
    }

    fun setBrandId(brandId: String) {
        this.brandId = brandId
    }
}


/*
el: [Activity Information]  Price of the product that was commented.
float


ee: [Product Information]  Name of the product that was commented.
string

ef: [Product Information]  Unique id of the product that was commented.
string

eb: [Brand Information]  Brand unique id.
string/int

ea: [Brand Information]  Brand name.
string


eg: [Category Information]  Unique id of the category of the product.
string/int

 */
