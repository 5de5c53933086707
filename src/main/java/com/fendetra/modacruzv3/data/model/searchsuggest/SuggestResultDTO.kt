/*
 * Holds one grouped suggestion result, with separate lists of brands, categories, products and
 * users plus an error code, status code and message.
 */
package com.fendetra.modacruzv3.data.model.searchsuggest

import com.google.gson.annotations.SerializedName

/**
 * The lists default to empty but stay nullable, so an explicit JSON null still arrives as null.
 */
data class SuggestResultDTO(
    @SerializedName("Brands")
    val brands: List<SuggestBrandDTO>? = emptyList(),
    @SerializedName("Categories")
    val categories: List<SuggestCategoryDTO>? = emptyList(),
    @SerializedName("ErrorCode")
    val errorCode: Int = 0,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Products")
    val products: List<ProductDTO>? = emptyList(),
    @SerializedName("StatusCode")
    val statusCode: Int = 0,
    @SerializedName("Users")
    val users: List<SuggestUserDTO>? = emptyList()
)
