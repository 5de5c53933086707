/*
 * Holds one product's detail record as Gson parses it from JSON. Each property is bound to its
 * JSON key through @SerializedName, so renaming a Kotlin property is harmless, but editing an
 * annotation string changes which key fills it. Nested records use the Model, Campaign,
 * ProductsCommentData, ProductFaversData, Image, OriginalityCheckModel and UserDiscount types.
 * Properties typed Any? receive whatever Gson builds for untyped JSON, such as maps, lists,
 * strings, doubles or booleans. Most keys are capitalised, but showPromoteButton is matched with a
 * lowercase first letter, exactly as written.
 */
package com.fendetra.modacruzv3.data.model.productdetail

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.data.model.init.Campaign
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversData
import com.fendetra.modacruzv3.data.model.productmodel.Model
import com.fendetra.modacruzv3.data.model.productscomments.ProductsCommentData
import java.io.Serializable

/**
 * The class has no no-argument constructor, so Gson creates it without running the constructor. A
 * key missing from the JSON then leaves the field at its JVM default: 0 or false for primitives,
 * and null even for non-null types such as userGuid and sellerBadgeText. A fractional number under
 * an Int key such as MinSellPrice makes parsing fail. The var properties can be changed in place
 * after parsing, and equals, hashCode and copy use every property, so such a change alters
 * equality. Java serialization succeeds only if each non-null nested value is serializable too.
 */
data class ProductDetailData(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("EnteredDate")
    val enteredDate: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("BrandId")
    val brandId: Int,
    @SerializedName("BrandText")
    val brandText: String?,
    @SerializedName("BrandModel")
    val brandModel: Model?,
    @SerializedName("Category")
    val category: Int,
    @SerializedName("CategoryName")
    val categoryName: String?,
    @SerializedName("ColorId")
    val colorId: Int,
    @SerializedName("RootCategory")
    val rootCategory: Int,
    @SerializedName("SubCategoryId")
    val subCategoryId: Int,
    @SerializedName("SubCategoryName")
    val subCategoryName: String?,
    @SerializedName("Size")
    val size: String?,
    @SerializedName("OriginalPrice")
    val originalPrice: Float,
    @SerializedName("SellPrice")
    var sellPrice: Float,
    @SerializedName("UserPrice")
    val userPrice: Double,
    @SerializedName("UnitPrice")
    val unitPrice: Float,
    @SerializedName("SalePriceRange")
    val salePriceRange: Float,
    @SerializedName("BestPriceBadge")
    val bestPriceBadge: Int,
    @SerializedName("SiteUrl")
    val siteUrl: String?,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("RejectReason")
    val rejectReason: Int,
    @SerializedName("IsPromoted")
    val isPromoted: Int,
    @SerializedName("IsTagged")
    val isTagged: Int,
    @SerializedName("FavCount")
    var favCount: Int,
    @SerializedName("ViewCount")
    var viewCount: Int,
    @SerializedName("CommentCount")
    var commentCount: Int,
    @SerializedName("IsSold")
    val isSold: Boolean,
    @SerializedName("CargoPaidBySeller")
    val cargoPaidBySeller: Int,
    @SerializedName("Phone")
    val phone: Any?,
    @SerializedName("LastActivity")
    val lastActivity: String?,
    @SerializedName("IsUserFaved")
    var isUserFaved: Boolean,
    @SerializedName("IsUserCommented")
    val isUserCommented: Boolean,
    @SerializedName("IsShippingFree")
    val isShippingFree: Boolean,
    @SerializedName("OriginalStockCode")
    val originalStockCode: String?,
    @SerializedName("ItemComments")
    var itemComments: List<ProductsCommentData>?,
    @SerializedName("FavedUsers")
    var favedUsers: List<ProductFaversData>?,
    @SerializedName("Campaigns")
    val campaigns: List<Campaign>?,
    @SerializedName("Images")
    val images: String?,
    @SerializedName("OwnerProfileRate")
    val profileRate: Float,
    @SerializedName("OfferType")
    val offerType: Int,
    @SerializedName("MinOfferAmount")
    val minOfferAmount: Int,
    @SerializedName("UserId")
    val userId: Int,
    @SerializedName("BestOfferId")
    val bestOfferId: Any?,
    @SerializedName("ImageList")
    val imageList: List<Image>?,
    @SerializedName("Username")
    val username: String?,
    @SerializedName("ProfilePictureUrl")
    val profilePictureUrl: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("SurName")
    val surName: String?,
    @SerializedName("Address")
    val address: String?,
    @SerializedName("TCKN")
    val tCKN: String?,
    @SerializedName("CityId")
    val cityId: Int,
    @SerializedName("DistrictId")
    val districtId: Int,
    @SerializedName("ErrorMessage")
    val errorMessage: Any?,
    @SerializedName("Slug")
    val slug: String?,
    @SerializedName("CampaignText")
    val campaignText: String?,
    @SerializedName("IsInBasket")
    var isInBasket: Boolean,
    @SerializedName("IsFollowed")
    var isFollowed: Boolean,
    @SerializedName("IsUserOnline")
    val isUserOnline: Boolean,
    @SerializedName("UserDetail")
    val userDetail: Any?,
    @SerializedName("IsOfferable")
    val isOfferable: Boolean,
    @SerializedName("ShipmentCostInfo")
    val shipmentCostInfo: String?,
    @SerializedName("IsFreeCargo")
    val isFreeCargo: Boolean,
    @SerializedName("CargoInfoText")
    val cargoInfoText: String?,
    @SerializedName("AcquisitionPoint")
    val acquisitionPoint: Any?,
    @SerializedName("AcquisitionPointNumber")
    val acquisitionPointNumber: Int,
    @SerializedName("MinSellPrice")
    val minSellPrice: Int,
    @SerializedName("OriginalityCheckModel")
    val originalityCheckModel: OriginalityCheckModel?,
    @SerializedName("Discount")
    val discount: Int,
    @SerializedName("UserDiscount")
    val userDiscount: UserDiscount?,
    @SerializedName("Score")
    val score: String?,
    @SerializedName("SizeId")
    val sizeId: Int,
    @SerializedName("showPromoteButton")
    val showPromoteButton: Boolean,
    @SerializedName("UserGuid")
    val userGuid: String,
    @SerializedName("IsUserHasActiveOffer")
    val isUserHasActiveOffer: Boolean,
    @SerializedName("IsDefineBulkOrderDiscount")
    val isDefineBulkOrderDiscount: Boolean,
    @SerializedName("SellerBadgeText")
    val sellerBadgeText: String,
    @SerializedName("SellerSaleCount")
    val sellerSaleCount: Int
): Serializable
