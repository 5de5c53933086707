/*
 * Groups size options from the JSON keys Bottom, Shoe, Top and Other into four separate
 * FilterSizeModel lists; a key absent from the JSON leaves its list null.
 */
package com.fendetra.modacruzv3.data.model.filtersize

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class FilterSizeData(
    @SerializedName("Bottom")
    var bottom: ArrayList<FilterSizeModel>?,
    @SerializedName("Shoe")
    var shoe: ArrayList<FilterSizeModel>?,
    @SerializedName("Top")
    var top: ArrayList<FilterSizeModel>?,
    @SerializedName("Other")
    var other: ArrayList<FilterSizeModel>?
)  : Serializable
