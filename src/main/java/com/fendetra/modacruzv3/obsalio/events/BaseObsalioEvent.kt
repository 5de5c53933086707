package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * General event whose code is passed in, so one class can carry the comment, favorite or
 * add-product event with a wider set of fields.
 */
class BaseObsalioEvent(private val EVENT_CODE: String) : ObsalioEvent() {

    /**
     * These codes match CommentEvent, AddToFavorite and CreateProductEvent; changing one here
     * without the other splits the event on the Obsalio side.
     */
    companion object {
        /**
         * Readable from outside but private set, so callers cannot change a code at runtime.
         */
        var EVENT_CODE_COMMENT = "dze"
            private set
        var EVENT_CODE_FAVORITE = "hsx"
            private set
        var EVENT_CODE_ADD_PRODUCT = "wnh"
            private set
    }

    /**
     * Each key must stay unique within this class; Gson rejects two fields serialized under the
     * same name.
     */
    @SerializedName("fl")
    private var brandSegment: String? = null

    @SerializedName("ea")
    private var brandName: String? = null

    @SerializedName("eb")
    private var brandId: String? = null

    @SerializedName("eu")
    private var size: String? = null

    @SerializedName("ei")
    private var rootCategoryId: String? = null

    @SerializedName("ej")
    private var rootCategoryName: String? = null

    /**
     * Price and priceDifference are nullable so either can be left out of the payload.
     */
    @SerializedName("el")
    private var price: Double? = null

    @SerializedName("ee")
    private var itemName: String? = null

    /**
     * Here "eh" is the category name and "eg" the id, the reverse of CreateProductEvent.
     */
    @SerializedName("eh")
    private var categoryName: String? = null

    @SerializedName("ef")
    private var colour: String? = null

    @SerializedName("ev")
    private var condition: String? = null

    @SerializedName("en")
    private var sellerId: String? = null

    @SerializedName("ek")
    private var subCategoryId: String? = null

    @SerializedName("eg")
    private var categoryId: String? = null

    @SerializedName("et")
    private var sellerName: String? = null

    @SerializedName("fo")
    private var itemId: String? = null

    @SerializedName("em")
    private var subCategoryName: String? = null

    @SerializedName("fk")
    private var brandScore: String? = null

    @SerializedName("ep")
    private var priceDifference: Double? = null

    /**
     * Returns the code given to the constructor, not a fixed one.
     */
    override fun eventCode(): String {
        return EVENT_CODE
    }

    fun setSize(size: String) {
        this.size = size
    }

    fun setCondition(condition: String) {
        this.condition = condition
    }

    fun setBrandName(brandName: String) {
        this.brandName = brandName
    }

    fun setBrandId(brandId: String) {
        this.brandId = brandId
    }

    fun setBrandScore(brandScore: String) {
        this.brandScore = brandScore
    }

    fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
    }


    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    fun setColour(colour: String) {
        this.colour = colour
    }

    fun setBrandSegment(brandSegment: String) {
        this.brandSegment = brandSegment
    }

    fun setItemName(itemName: String) {
        this.itemName = itemName
    }

    fun setPrice(price: Double?) {
        this.price = price
    }

    fun setSubCategoryId(subCategoryId: String) {
        this.subCategoryId = subCategoryId
    }

    fun setRootCategoryName(rootCategoryName: String) {
        this.rootCategoryName = rootCategoryName
    }

    fun setRootCategoryId(rootCategoryId: String) {
        this.rootCategoryId = rootCategoryId
    }

    fun setPriceDifference(priceDifference: Double?) {
        this.priceDifference = priceDifference
    }

    fun setSellerId(sellerId: String) {
        this.sellerId = sellerId
    }

    fun setSubCategoryName(subCategoryName: String) {
        this.subCategoryName = subCategoryName
    }

    fun setItemId(itemId: String) {
        this.itemId = itemId
    }

    fun setSellerName(sellerName: String) {
        this.sellerName = sellerName
    }
}

/*

fl: [Brand Information]  Segment of the brand of the product.
string/int

ea: [Brand Information]  Name of the brand of the product.
string/int

eb: [Brand Information]  Unique id of the brand of the product.
string/int

eu: [Category Information]  Size of the product.
string/int

ei: [Category Information]  Unique id of the root category of the product.
string/int

ej: [Category Information]  Name of the root category of the product.
string

el: [Brand Information]
Price of the product.
double

ee: [Brand Information]  Name of the product.
string

eg: [Category Information]  Unique id of the category of the product.
string/int

ef: [Product Information]  Colour of the product.
string

ev: [Product Information]  Condition of the product.
string

en: [Seller Information]  Unique id of the seller.
string

ek: [Category Information]  Unique id of the sub category of the product.
string/int

eh: [Category Information]  Name of the category of the product.
string

et: [Seller Information]  Name/type of the seller.
string

em: [Category Information]  Name of the sub category of the product.
string

fk: [Brand Information]  Score of the brand of the product.
string/int

ep:[Activity Information] Price difference of the product.

double
 */
