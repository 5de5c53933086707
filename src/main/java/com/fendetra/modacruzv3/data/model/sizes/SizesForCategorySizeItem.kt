/*
 * One size in a category response; Id, Label and RelIndex may be null, Selected defaults to false.
 */
package com.fendetra.modacruzv3.data.model.sizes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SizesForCategorySizeItem(
    @SerializedName("Id") val Id: String?,
    @SerializedName("Label") val Label: String?,
    @SerializedName("Selected") val Selected: Boolean = false,
    @SerializedName("RelIndex") val RelIndex: Int?
) : Serializable
