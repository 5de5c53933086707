/*
 * Builds a product event carrying brand, category, price and product identity on top of
 * ObsalioEvent; a caller creates it, fills the fields through setters and hands it on. Each field
 * has a @SerializedName key, so Gson writes it under that short key instead of its Kotlin name,
 * and a field that is never set stays null.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class GeneralEvent: ObsalioEvent() {


    /**
     * Returns the companion's constant, so every instance of this class reports the same code.
     */
    override fun eventCode(): String {
        return EVENT_CODE
    }

    companion object {
        private var EVENT_CODE = "dze"
    }

    @SerializedName("eb")
    private var  brandId: String? = null

    @SerializedName("ea")
    private var brandName: String? = null

    @SerializedName("eg")
    private var categoryId: String? = null

    @SerializedName("eh")
    private var categoryName: String? = null

    @SerializedName("el")
    private var price: Double? = null

    @SerializedName("ef")
    private var productId: String? = null

    @SerializedName("ee")
    private var productName: String? = null




    fun setCategoryName(categoryName: String){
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

    /**
     * Unlike the String setters, this one accepts null, so a price set earlier can be cleared
     * again.
     */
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
