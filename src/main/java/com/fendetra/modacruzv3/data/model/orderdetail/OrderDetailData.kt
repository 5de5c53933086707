/*
 * Holds one order's detail record as Gson deserializes it from JSON, with each property bound to
 * its JSON key through @SerializedName rather than by its Kotlin name. Related records such as the
 * listing, buyer, seller, shipment address, activities, rating and images are nested objects of
 * their own types. Dates, including createdDate and paidDate, stay as raw strings and are not
 * parsed here. Implementing Serializable lets the whole object graph be put into an Intent or
 * Bundle, which only succeeds if every nested type is Serializable too.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches JSON keys by the annotation strings exactly, so a property can be renamed freely
 * but its key must stay as the server sends it. For example, userCommission reads the key
 * "UserComission". Gson does not go through this Kotlin constructor, so a missing or null key
 * leaves a nullable property null even when its type is declared non-null. The two non-null
 * Booleans, isShipmentEdit and isShipmentFree, compile to primitive fields and become false when
 * their keys are absent. As a data class, equals and hashCode compare all of these properties,
 * including the nested lists.
 */
data class OrderDetailData(
    @SerializedName("FK_Listing")
    val fkListing: FKListing?,
    @SerializedName("FK_Buyer_User")
    val fkBuyerUser: FKBuyerUser?,
    @SerializedName("FK_Seller_User")
    val fkSellerUser: FKSellerUser?,
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("CreatedDate")
    val createdDate: String?,
    @SerializedName("CargoDeliveredDate")
    val cargoDeliveredDate: String?,
    @SerializedName("IsCargoDelivered")
    val isCargoDelivered: Boolean?,
    @SerializedName("IsBuyerAccepted")
    val isBuyerAccepted: Boolean?,
    @SerializedName("BuyerAcceptedDate")
    val buyerAcceptedDate: String?,
    @SerializedName("CancelDate")
    val cancelDate: String?,
    @SerializedName("IsPaidToSeller")
    val isPaidToSeller: Boolean?,
    @SerializedName("IsMoneyRequested")
    val isMoneyRequested: Boolean?,
    @SerializedName("MoneyRequestDate")
    val moneyRequestDate: String?,
    @SerializedName("PaidDate")
    val paidDate: String?,
    @SerializedName("PaidAmount")
    val paidAmount: Double?,
    @SerializedName("ServiceFeeAmount")
    val serviceFeeAmount: Double?,
    @SerializedName("OrderRevenue")
    val orderRevenue: String?,
    @SerializedName("CargoDetails")
    val cargoDetails: String?,
    @SerializedName("IBAN")
    val iban: String?,
    @SerializedName("NameSurname")
    val nameSurname: String?,
    @SerializedName("IsRefund")
    val isRefund: Boolean?,
    @SerializedName("InvoiceCreated")
    val invoiceCreated: Boolean?,
    @SerializedName("RefundAmount")
    val refundAmount: Double?,
    @SerializedName("RefundTransactionDate")
    val refundTransactionDate: String?,
    @SerializedName("Seller_id")
    val sellerId: Int?,
    @SerializedName("Buyer_id")
    val buyerId: Int?,
    @SerializedName("OrderNumber")
    val orderNumber: String?,
    @SerializedName("TransactionId")
    val transactionId: String?,
    @SerializedName("Item_id")
    val itemId: Int?,
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("CourierName")
    val courierName: String?,
    @SerializedName("CourierTrackingNumber")
    val courierTrackingNumber: String?,
    @SerializedName("ShipmentAddress")
    val shipmentAddress: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("RefundReason")
    val refundReason: Int?,
    @SerializedName("PaymentType")
    val paymentType: Int?,
    @SerializedName("Source")
    val source: String?,
    @SerializedName("DecontNumber")
    val decontNumber: String?,
    @SerializedName("Note")
    val note: String?,
    @SerializedName("NoteDate")
    val noteDate: String?,
    @SerializedName("TotalRowCount")
    val totalRowCount: Int?,
    @SerializedName("SellerUserName")
    val sellerUserName: String?,
    @SerializedName("BuyerUserName")
    val buyerUserName: String?,
    @SerializedName("CategoryStr")
    val categoryStr: String?,
    @SerializedName("LastCargoDate")
    val lastCargoDate: String?,
    @SerializedName("LastUserAcceptDate")
    val lastUserAcceptDate: String?,
    @SerializedName("ProductImage")
    val productImage: String?,
    @SerializedName("ShipmentAddressObject")
    val shipmentAddressObject: ShipmentAddressObject?,
    @SerializedName("UserComission")
    val userCommission: Int?,
    @SerializedName("CouponAmount")
    val couponAmount: Double?,
    @SerializedName("IsShipmentEdit")
    val isShipmentEdit: Boolean,
    @SerializedName("CargoInfoText")
    val cargoInfoText: String?,
    @SerializedName("WarningText")
    val warningText: String?,
    @SerializedName("OriginalityCheckCost")
    val originalityCheckCost: Double?,
    @SerializedName("OrderActivities")

    val orderShipmentActivityList: ArrayList<OrderShipmentActivity>?,
    @SerializedName("OrderActionButtonType")
    val orderActionButtonType: Int?,
    @SerializedName("StatusText")
    val statusText: String?,
    @SerializedName("OrderRating")
    val orderRating: OrderRating?,
    @SerializedName("IsShipmentFree")
    val isShipmentFree: Boolean,
    @SerializedName("ImageList")
    val imageList: List<Image>?,
):Serializable
