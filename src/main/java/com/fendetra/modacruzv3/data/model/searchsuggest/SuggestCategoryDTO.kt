/*
 * Gson-mapped category suggestion in which categoryName is the only required argument;
 * categoryCount is a String here, unlike the Int count in SuggestBrandDTO.
 */
package com.fendetra.modacruzv3.data.model.searchsuggest

import com.google.gson.annotations.SerializedName

data class SuggestCategoryDTO(
	@SerializedName("CategoryCount") val categoryCount : String? = null,
	@SerializedName("CategoryId") val categoryId : Int? = null,
	@SerializedName("CategoryName") val categoryName : String,
	@SerializedName("SubCategoryId") val subCategoryId : Int? = null,
	@SerializedName("SubCategoryName") val subCategoryName : String? = null
)
