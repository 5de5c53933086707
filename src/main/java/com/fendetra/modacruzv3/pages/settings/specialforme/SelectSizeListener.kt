/*
 * Callback through which a size-picker dialog hands back its choice; three methods carry the
 * chosen SpecialForMeFilterType list for one size group, and onSelectedBrands carries nothing.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme

import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterType

interface SelectSizeListener {
    fun onSelectedBrands()
    fun onSelectedLowerSize(selectedSizeList: ArrayList<SpecialForMeFilterType>)
    fun onSelectedShoeSize(selectedSizeList: ArrayList<SpecialForMeFilterType>)
    fun onSelectedUpperSize(selectedSizeList: ArrayList<SpecialForMeFilterType>)
}
