/*
 * Maps one JSON object onto a single immutable Kotlin data class through Gson's @SerializedName
 * keys. It gathers version strings, CDN base URLs, lookup lists such as categories, cities,
 * brands, colors, sizes and listing or order statuses, feature flags, numeric settings and many
 * link strings in one place. The class has no behavior of its own, so callers just read the
 * property they need once Gson has filled it. Nested types such as Category, City or
 * DiscountDetail are neither imported nor qualified, so they resolve from this same package, and
 * Gson fills them recursively from the matching sub-objects.
 */
package com.fendetra.modacruzv3.data.model.init

import com.google.gson.annotations.SerializedName

data class InitData(
    @SerializedName("Version")
    val version: String?,
    @SerializedName("LatestAndroidVersion")
    val latestAndroidVersion: String?,
    @SerializedName("LatestIosVersion")
    val latestIosVersion: String?,
    @SerializedName("CDNUrl")
    val cDNUrl: String?,
    @SerializedName("SecureCDNUrl")
    val secureCDNUrl: String?,
    @SerializedName("Categories")
    val categories: List<Category>?,
    @SerializedName("RootCategories")
    val rootCategories: List<RootCategory>?,
    @SerializedName("SubCategory")
    val subCategory: List<SubCategory>?,
    @SerializedName("Cities")
    val cities: List<City>?,
    @SerializedName("ListingStatuses")
    val listingStatuses: List<ListingStatuses>?,
    @SerializedName("ListingRejectReasons")
    val listingRejectReasons: List<ListingRejectReasons>?,
    @SerializedName("OrderStatuses")
    val orderStatuses: List<OrderStatus>?,
    @SerializedName("SpecialSelections")
    val specialSelections: List<SpecialSelection>?,
    @SerializedName("CargoType")
    val cargoType: List<CargoType>?,
    @SerializedName("CargoCompanies")
    val cargoCompanies: List<CargoCompany>?,
    @SerializedName("ProductUsageStatus")
    val productUsageStatus: List<ProductUsageStatus>?,
    @SerializedName("PriceArray")
    val priceArray: List<PriceArray>?,
    @SerializedName("CommissionArray")
    val commissionArray: List<CommissionArray>?,
    @SerializedName("ProductReportReasonList")
    val productReportReasonList: List<ProductReportReason>?,
    @SerializedName("Brands")
    val brands: List<Brand>?,
    @SerializedName("LoginResult")
    val loginResult: LoginResult?,
    @SerializedName("Colors")
    val colors: List<Color>?,
    @SerializedName("Sizes")
    val sizes: List<Size>?,
    @SerializedName("HomePageBanner")
    val homePageBanner: HomePageBanner?,
    @SerializedName("HomePageBannerList")
    val homePageBannerList: List<Any>?,
    @SerializedName("Campaigns")
    val campaigns: List<Campaign>?,
    @SerializedName("ShippingOptions")
    val shippingOptions: List<Any>?,
    @SerializedName("ListingOrderTypes")
    val listingOrderTypes: List<ListingOrderTypes>?,
    @SerializedName("WelcomeMessage")
    val welcomeMessage: String?,
    @SerializedName("BasketCount")
    val basketCount: Int,
    @SerializedName("IsCosmeticOn")
    val isCosmeticOn: Boolean,
    @SerializedName("IsCargoEnabled")
    val isCargoEnabled: Boolean,
    @SerializedName("CosmeticCategories")
    val cosmeticCategories: List<String>?,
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
    val originalityCheckoutStartLink: String?,
    @SerializedName("BrowseLink")
    val browseLink: String?,
    @SerializedName("DiscountDetail")
    val discountDetail: DiscountDetail?,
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
)
