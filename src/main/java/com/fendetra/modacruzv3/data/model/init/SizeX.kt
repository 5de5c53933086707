/*
 * Gson model pairing display text with a value, plus a mutable selection flag.
 */
package com.fendetra.modacruzv3.data.model.init

import com.google.gson.annotations.SerializedName

data class SizeX(
    @SerializedName("Text") val text: String?,
    @SerializedName("Value") val value: String?,
    var isSelected: Boolean = false
) {
    /**
     * No-argument constructor giving empty strings and an unselected state.
     */
    constructor() : this("", "", false)
}
