/*
 * Holds a whole basket as decoded from JSON: the list of BasketItem lines plus basket-wide price
 * totals, shipment cost and texts.
 */
package com.fendetra.modacruzv3.data.model.productbasket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * ShipmentCost is the only numeric total. The JSON key AcquisitionTotalPoint is read into the
 * property named point.
 */
data class ProductBasketData(
    @SerializedName("BasketItems")
    val basketItems: List<BasketItem>?,
    @SerializedName("Price")
    val price: String?,
    @SerializedName("DiscountPrice")
    val discountPrice: String?,
    @SerializedName("TotalPrice")
    val totalPrice: String?,
    @SerializedName("ShipmentCost")
    val shipmentCost: Double?,
    @SerializedName("Disclaimer")
    val disclaimer: String?,
    @SerializedName("AcquisitionTotalPoint")
    val point: String?,
    @SerializedName("CampaignText")
    val campaignText: String?
): Serializable
