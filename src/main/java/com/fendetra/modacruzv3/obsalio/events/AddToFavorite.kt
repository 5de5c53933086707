package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * Favorite event; key letters such as "ef" and "eh" mean different fields here than in
 * AddToCartEvent, so keys must be checked against this class's notes.
 */
class AddToFavorite : ObsalioEvent() {

    companion object {
        /**
         * Same code as BaseObsalioEvent.EVENT_CODE_FAVORITE; both classes report the same event
         * type and must stay in step.
         */
        private var EVENT_CODE = "hsx"
    }

    @SerializedName("ef")
    private var productId: String? = null

    @SerializedName("ee")
    private var productName: String? = null

    @SerializedName("eh")
    private var categoryName: String? = null

    @SerializedName("eg")
    private var categoryId: String? = null

    /**
     * Price goes under "el" here, whereas AddToCartEvent uses "eq".
     */
    @SerializedName("el")
    private var price: Double? = null

    @SerializedName("ea")
    private var brandId: String? = null

    @SerializedName("eb")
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

    fun setBrandId(brandId: String) {
        this.brandId = brandId
    }

    fun setBrandName(brandName: String) {
        this.brandName = brandName
    }
}
/*
eh: [Category Information]  Name of the category of the product.
string

eg: [Category Information]  Unique id of the category of the product.
string/int


ef: [Product Information]
Unique id of the product to add to favorite.
string/int

ee: [Product Information]  Name of the product to add to favorite.
string

el: [Activity Information]  Price of the product that was added to favorite.
float

ea: [Brand Information]  Unique id of the brand.
string/int

eb: [Brand Information]  Name of the brand.



 */
