/*
 * Category size payload: Sizes items plus Relations, a JSON array of string arrays, both nullable.
 */
package com.fendetra.modacruzv3.data.model.sizes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SizesForCategoryData(
    @SerializedName("Sizes") val Sizes: ArrayList<SizesForCategorySizeItem>?,
    @SerializedName("Relations") val Relations: ArrayList<ArrayList<String>>?,
) : Serializable
