/*
 * Product view event whose item, category, brand, price, variant and keyword attributes serialize
 * under short keys; categories and keywords are sent as lists.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class ProductViewEvent: ObsalioEvent() {
    @SerializedName("ea")
    lateinit var itemId: String

    @SerializedName("eb")
    lateinit var itemName: String

    @SerializedName("ef")
    lateinit var categoryName: List<String>

    @SerializedName("ga")
    lateinit var categoryId: List<String>

    /**
     * This is the only nullable attribute, so it may stay unset, while every lateinit property
     * throws if read before assignment.
     */
    @SerializedName("eq")
    var price: Double? = null

    @SerializedName("ei")
    lateinit var variant: String

    @SerializedName("eh")
    lateinit var brandName: String

    @SerializedName("gd")
    lateinit var brandId: String

    @SerializedName("eg")
    lateinit var keywords: List<String>

    override fun eventCode() = EVENT_CODE

    companion object {
        private var EVENT_CODE = "n:vp"
    }
}
