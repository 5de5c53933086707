package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * Event with Obsalio's short attribute keys. Every lateinit String must be assigned before the
 * event is serialized, or access throws.
 */
class OfferEvent : ObsalioEvent() {
    @SerializedName("ea")
    lateinit var brandName: String
    @SerializedName("eb")
    lateinit var brandId: String
    @SerializedName("eg")
    lateinit var categoryName: String
    @SerializedName("eh")
    lateinit var categoryId: String
    @SerializedName("ee")
    lateinit var productName: String
    @SerializedName("ef")
    lateinit var productId: String
    /**
     * Nullable prices may stay unset; a null field carries no value.
     */
    @SerializedName("el")
    var price: Double? = null
    @SerializedName("ep")
    var offeredPrice: Double? = null

    override fun eventCode() = EVENT_CODE

    companion object {
        private var EVENT_CODE = "rhd"
    }
}
