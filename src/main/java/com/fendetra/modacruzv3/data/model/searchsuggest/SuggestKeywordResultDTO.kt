/*
 * Describes one keyword suggestion as Gson reads it from JSON, with each property bound to a
 * capitalized key and pairing category, brand, color and user ids with display text, a count and
 * an error code and message.
 */
package com.fendetra.modacruzv3.data.model.searchsuggest

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an explicit JSON null replaces its 0 or null default; title is
 * the only var, so it alone can change after parsing.
 */
data class SuggestKeywordResultDTO(
    @SerializedName("SubCategoryId")
    val subCategoryId: Int? = 0,
    @SerializedName("ColorId")
    val colorId: Int? = 0,
    @SerializedName("UserId")
    val userId: Int? = 0,
    @SerializedName("CategoryId")
    val categoryId: Int? = 0,
    @SerializedName("BrandId")
    val brandId: Int? = 0,
    @SerializedName("SearchPicture")
    val searchPicture: String? = null,
    @SerializedName("ErrorCode")
    val errorCode: Int? = 0,
    @SerializedName("Count")
    val count: Int? = 0,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("UserGuid")
    val userGuid: String? = null,
    @SerializedName("IsFollowed")
    val isFolllowed: Int? = 0
)
