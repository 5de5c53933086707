/*
 * Describes one order record as it arrives in JSON. Gson matches each key named in @SerializedName
 * to the property beneath it, so renaming a Kotlin property is safe, but changing an annotation
 * string breaks the mapping. Nested ShipmentAddressObject and OrderRating values are filled the
 * same way. Implementing Serializable lets the whole object be written with Java serialization,
 * which only succeeds if both nested types are serializable too.
 */
package com.fendetra.modacruzv3.data.model.settingsorders

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.data.model.orderdetail.OrderRating
import com.fendetra.modacruzv3.data.model.orderdetail.ShipmentAddressObject
import java.io.Serializable

/**
 * Gson builds this class without calling its constructor, because it has no no-argument one. A key
 * absent from the JSON therefore leaves its non-null property as null, 0 or false instead of
 * failing. Dates stay strings with no parsing, and codes such as status stay plain Ints.
 */
data class OrderSetting(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("EnteredDate")
    val enteredDate: String,
    @SerializedName("ModifiedDate")
    val modifiedDate: String,
    @SerializedName("ApprovalStartDate")
    val approvalStartDate: String,
    @SerializedName("CreatedDate")
    val createdDate: String,
    @SerializedName("EnteredDateCheck")
    val enteredDateCheck: String,
    @SerializedName("ApprovalStartDateCheck")
    val approvalStartDateCheck: String,
    @SerializedName("RefundReason")
    val refundReason: Int,
    @SerializedName("TransactionId")
    val transactionId: String,
    @SerializedName("ShipmentAddress")
    val shipmentAddress: ShipmentAddressObject,
    @SerializedName("OrderNumber")
    val orderNumber: String,
    @SerializedName("OrderImage")
    val orderImage: String,
    @SerializedName("ProductId")
    val productId: Int,
    @SerializedName("ProductName")
    val productName: String,
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("CourierName")
    val courierName: String,
    @SerializedName("CourierTrackingNumber")
    val courierTrackingNumber: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("StatusTitle")
    val statusTitle: String,
    @SerializedName("Buyer_id")
    val buyerId: Int,
    @SerializedName("Seller_id")
    val sellerId: Int,
    @SerializedName("SellerImage")
    val sellerImage: String,
    @SerializedName("SellerName")
    val sellerName: String,
    @SerializedName("CategoryTitle")
    val categoryTitle: String,
    @SerializedName("BrandTitle")
    val brandTitle: String,
    @SerializedName("ProfileScreenMessage")
    val profileScreenMessage: String,
    @SerializedName("OrderRating")
    val orderRating: OrderRating,
    @SerializedName("OrderActionButtonType")
    val orderActionButtonType: Int,
    @SerializedName("ProfileMessageNeedAction")
    val profileMessageNeedAction: Boolean,
    @SerializedName("TrackingUrl")
    val trackingUrl: String
) : Serializable
