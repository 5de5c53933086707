package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * Add-product event, also available as BaseObsalioEvent with EVENT_CODE_ADD_PRODUCT.
 */
class CreateProductEvent : ObsalioEvent() {

    companion object {
        /**
         * Equal to BaseObsalioEvent.EVENT_CODE_ADD_PRODUCT.
         */
        private var EVENT_CODE = "wnh"
    }

    @SerializedName("ea")
    private var brandName: String? = null

    @SerializedName("ef")
    private var productId: String? = null

    @SerializedName("ee")
    private var productName: String? = null

    @SerializedName("el")
    private var price: Double? = null

    @SerializedName("eb")
    private var brandId: String? = null

    /**
     * Here "eh" carries the category id and "eg" the name, reversed from CommentEvent and
     * AddToFavorite.
     */
    @SerializedName("eh")
    private var categoryId: String? = null

    @SerializedName("eg")
    private var categoryName: String? = null

    override fun eventCode(): String {
        return EVENT_CODE
    }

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

ea: [Brand Information]  Name of the brand of the product.
string/int


ef: [Product Information]  Unique id of the product.
string/int

ee: [Product Information]  Name of the product.
string

el: [Product Information]  Price of the product.
float

eb: [Brand Information]  Unique id of the brand.
string/int


eh: [Category Information]  Unique id of the category.
string/int

eg: [Category Information]  Name of the category.
string/int

 */
