/*
 * Describes one size option: its id, a nullable Selected flag that stays mutable after parsing,
 * and Eu, General, Trouser and Us labels, each read by Gson from its own JSON key.
 */
package com.fendetra.modacruzv3.data.model.filtersize

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FilterSizeModel(
    @SerializedName("Eu")
    var eu: Eu?,
    @SerializedName("General")
    var general: General?,
    @SerializedName("Id")
    var id: String?,
    @SerializedName("Selected")
    var selected: Boolean?,
    @SerializedName("Trouser")
    var trouser: Trouser?,
    @SerializedName("Us")
    var us: Us?
) : Serializable
