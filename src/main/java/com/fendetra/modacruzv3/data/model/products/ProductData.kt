/*
 * One page of product results, the filter ids sent back with it, and flags for paging and an
 * end-of-list message, all parsed by Gson.
 */
package com.fendetra.modacruzv3.data.model.products

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Brand, category, subcategory and color filters are typed as Int lists. Status, price, size-type
 * and cargo filters are Any?, so Gson fills them with whatever JSON shape arrives. The loadMore
 * true and showEndMessage false defaults apply when the class is built in Kotlin code.
 */
data class ProductData(
        @SerializedName("ProductList") val productList: List<Product>?,
        @SerializedName("FilteredBrandIds") val filteredBrandIds: List<Int>?,
        @SerializedName("FilteredCategoryIds") val filteredCategoryIds: List<Int>?,
        @SerializedName("FilteredSubCategoryIds") val filteredSubCategoryIds: List<Int>?,
        @SerializedName("FilteredColorIds") val filteredColorIds: List<Int>?,
        @SerializedName("FilteredStatusIds") val filteredStatusIds: Any?,
        @SerializedName("FilteredPriceIds") val filteredPriceIds: Any?,
        @SerializedName("FilteredSizeTypes") val filteredSizeTypes: Any?,
        @SerializedName("FilteredCargoIds") val filteredCargoIds: Any?,
        @SerializedName("LoadMore") val loadMore: Boolean = true,
        @SerializedName("ListEndmessage") val endMessage: EndMessage?,
        @SerializedName("ShowEndMessage") val showEndMessage: Boolean = false
) : Serializable
