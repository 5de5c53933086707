/*
 * Gson-mapped brand suggestion using capitalized JSON names; only brandName has no default value.
 */
package com.fendetra.modacruzv3.data.model.searchsuggest

import com.google.gson.annotations.SerializedName

data class SuggestBrandDTO (

	@SerializedName("BrandCount") val brandCount : Int = 0,
	@SerializedName("BrandId") val brandId : Int= 0,
	@SerializedName("BrandName") val brandName : String
)
