/*
 * Holds one record of app-wide settings that arrives as JSON and is stored as a row in a Room
 * table. Gson fills each property from the JSON key named in its @SerializedName annotation, not
 * from the property name. For example, the key "MyAccountValidate" fills myAccountValidateLink,
 * and the keys spelled "Orginality..." must stay spelled exactly as the JSON sends them. Room
 * makes one column from each property, named after the property. Serializable lets a whole
 * instance be written out through Java serialization.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Room names the table after the class and builds the Id column from the property name, which is
 * also the column that Index("Id") refers to. Because of autoGenerate, inserting a row with Id 0
 * lets Room assign the key. Gson does not call this constructor when it parses JSON. Any key
 * missing from the JSON therefore leaves Int and Boolean properties at 0 and false, while String?
 * and Float? properties such as searchTextThrottle stay null. Room stores each Boolean as an
 * integer, 0 or 1. Adding, renaming or removing a property changes the table's columns, so the
 * database schema changes with it.
 */
@Entity(indices = [Index("Id")])
data class GeneralSetting(
    @SerializedName("Id")
    @PrimaryKey(autoGenerate=true)
    val Id : Int,
    @SerializedName("Version")
    val version: String?,
    @SerializedName("LatestAndroidVersion")
    val latestAndroidVersion: String?,
    @SerializedName("LatestIosVersion")
    val latestIosVersion: String?,
    @SerializedName("CDNUrl")
    val cdnUrl: String?,
    @SerializedName("SecureCDNUrl")
    val secureCDNUrl: String?,
    @SerializedName("WelcomeMessage")
    val welcomeMessage: String?,
    @SerializedName("BasketCount")
    val basketCount: String?,
    @SerializedName("IsCosmeticOn")
    val isCosmeticOn: Boolean,
    @SerializedName("IsCargoEnabled")
    val isCargoEnabled: Boolean,
    @SerializedName("ShowShipmentCostBanner")
    val showShipmentCostBanner: Boolean,
    @SerializedName("ShipmentBannerImagePath")
    val shipmentBannerImagePath: String?,
    @SerializedName("MinSellPrice")
    val minSellPrice: Int,
    @SerializedName("IsForumShow")
    val isForumShow: Boolean,
    @SerializedName("CruzerClubHowTo")
    val cruzerClubHowTo: String?,
    @SerializedName("CruzerClubSummary")
    val cruzerClubSummary: String?,
    @SerializedName("CruzerClubInfo")
    val cruzerClubInfo: String?,
    @SerializedName("IsSocialAnnexEnabled")
    val isSocialAnnexEnabled: Boolean,
    @SerializedName("IsShowMagazine")
    val isShowMagazine: Boolean,
    @SerializedName("IsShowDiscover")
    val isShowDiscover: Boolean,
    @SerializedName("SelectedDiscoverTab")
    val selectedDiscoverTab: Int,
    @SerializedName("DiscoverPositionTab")
    val discoverPositionTab: Int,
    @SerializedName("LoginPlaceHolderText")
    val loginPlaceHolderText: String?,
    @SerializedName("OriginalityCheck")
    val originalityCheck: Boolean,
    @SerializedName("DiscoverWebLinkIos")
    val discoverWebLinkIos: String?,
    @SerializedName("DiscoverWebLinkAndroid")
    val discoverWebLinkAndroid: String?,
    @SerializedName("SpecialToMeLink")
    val specialToMeLink: String?,
    @SerializedName("CheckoutStartLink")
    val checkoutStartLink: String?,
    @SerializedName("OrginalityCheckoutStartLink")
    val orginalityCheckoutStartLink: String?,
    @SerializedName("BrowseLink")
    val browseLink: String?,
    @SerializedName("SearchTextThrottle")
    val searchTextThrottle: Float?,
    @SerializedName("ActivePopups")
    val activePopups: String?,
    @SerializedName("ZendeskUniqId")
    val zendeskUniqId: String?,
    @SerializedName("CouponPrice")
    val couponPrice: String?,
    @SerializedName("CheckoutStartLinkV2")
    val checkoutStartLinkV2: String?,
    @SerializedName("OrginalityCheckoutStartLinkV2")
    val orginalityCheckoutStartLinkV2: String?,
    @SerializedName("CommissionAddProductInfo")
    val commissionAddProductInfo: String?,
    @SerializedName("PromotedListingLink")
    val promotedListingLink: String?,
    @SerializedName("PromotedListingHistoryLink")
    val promotedListingHistoryLink: String?,
    @SerializedName("ReturnUploadSuccessLink")
    val returnUploadSuccessLink: String?,
    @SerializedName("OrderSoldLink")
    val orderSoldLink: String?,
    @SerializedName("OrderBoughtLink")
    val orderBoughtLink: String?,
    @SerializedName("OrderDetailLink")
    val orderDetailLink: String?,
    @SerializedName("SupportInfoLink")
    val supportInfoLink: String?,
    @SerializedName("MemberTransactionsLink")
    val memberTransactionsLink: String?,
    @SerializedName("MyProfileLink")
    val myProfileLink: String?,
    @SerializedName("DiscoveryLink")
    val discoveryLink: String?,
    @SerializedName("FastSaleListingLink")
    val fastSaleListingLink: String?,
    @SerializedName("WardrobeStatisticsLink")
    val wardrobeStatisticsLink: String?,
    @SerializedName("MyOffersLink")
    val myOffersLink: String?,
    @SerializedName("MyAccountValidate")
    val myAccountValidateLink: String?,
    @SerializedName("BulkSalesDefineLink")
    val bulkSalesDefineLink: String?
): Serializable
