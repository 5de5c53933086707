/*
 * Holds the top, bottom and shoe size lists Gson reads from JSON; getSelectedFilter takes the
 * first entry marked selected in the requested list and turns its EU name into a number.
 */
package com.fendetra.modacruzv3.data.model.specialforme

import com.google.gson.annotations.SerializedName

class SpecialForMeFilter {

    @SerializedName("Bottom")
    var bottom: List<SpecialForMeFilterType>? = null
    @SerializedName("Shoe")
    var shoe: List<SpecialForMeFilterType>? = null
    @SerializedName("Top")
    var top: List<SpecialForMeFilterType>? = null

    fun getSelectedFilter(filterType: FilterType): Double? {
        // return filter selected size value.
        val sizeValue = when (filterType) {
            FilterType.TOP -> top?.firstOrNull { it.selected }
            FilterType.BOTTOM -> bottom?.firstOrNull { it.selected }
            FilterType.SHOE -> shoe?.firstOrNull { it.selected }
        }
        // A null list, no selected entry, or a null eu or name gives null; a name such as "38"
        // gives 38.0, and a non-numeric name also gives null.
        return try {
            sizeValue?.eu?.name?.toDouble()
        } catch (e: NumberFormatException) {
            null
        }
    }

    enum class FilterType {
        TOP, BOTTOM, SHOE
    }
}
