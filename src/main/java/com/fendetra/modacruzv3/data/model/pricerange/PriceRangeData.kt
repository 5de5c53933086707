/*
 * Holds one price-range record that Gson maps from JSON. It pairs bottom and top prices with a
 * brand and a subcategory, each given by id and title, plus seven more numeric fields from Zero to
 * Sixth.
 */
package com.fendetra.modacruzv3.data.model.pricerange

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmOverloads

/**
 * Every parameter has a default, so Gson can build the object with no arguments and keeps these
 * zero or empty values for absent keys. An explicit JSON null still sets the field to null.
 */
data class PriceRangeData @JvmOverloads constructor(
        @SerializedName("BottomPrice") public var bottomPrice: Float? = 0f,
        @SerializedName("BrandId") public var brandId: Float? = 0f,
        @SerializedName("BrandTitle") public var brandTitle: String? = "",
        @SerializedName("SubCategoryId") public var subCategoryId: Float? = 0f,
        @SerializedName("SubCategoryTitle") public var subCategoryTitle: String? = "",
        @SerializedName("TopPrice") public var topPrice: Float? = 0f,
        @SerializedName("First") public var first: Float? = 0f,
        @SerializedName("Second") public var second: Float? = 0f,
        @SerializedName("Third") public var third: Float? = 0f,
        @SerializedName("Fourth") public var fourth: Float? = 0f,
        @SerializedName("Fifth") public var fifth: Float? = 0f,
        @SerializedName("Zero") public var zero: Float? = 0f,
        @SerializedName("Sixth") public var sixth: Float? = 0f
)
