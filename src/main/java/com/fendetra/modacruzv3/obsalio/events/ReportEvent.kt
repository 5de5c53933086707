/*
 * Report event naming a product, its brand, category and seller, each as a name and id pair.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class ReportEvent : ObsalioEvent() {
    @SerializedName("ea")
    lateinit var brandName: String
    @SerializedName("eb")
    lateinit var brandId: String
    /**
     * Keys are scoped per event: here "eh" holds the category name, while OfferEvent uses "eh" for
     * the category id.
     */
    @SerializedName("eh")
    lateinit var categoryName: String
    @SerializedName("eg")
    lateinit var categoryId: String
    @SerializedName("ee")
    lateinit var productName: String
    @SerializedName("ef")
    lateinit var productId: String
    @SerializedName("ej")
    lateinit var sellerName: String
    @SerializedName("ei")
    lateinit var sellerId: String

    override fun eventCode() = EVENT_CODE

    companion object {
        private var EVENT_CODE = "qjo"
    }
}
