package com.fendetra.modacruzv3.data.model.specialforme

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// shoe - top - bottom ( size )
data class SpecialForMeFilterType(
    @SerializedName("Id")
    val id: Int = 0,
    @SerializedName("Eu")
    val eu: SpecialForMeFilterItem?,
    @SerializedName("Us")
    val us: SpecialForMeFilterItem?,
    @SerializedName("General")
    val general: SpecialForMeFilterItem?,
    @SerializedName("Trouser")
    val trouser: SpecialForMeFilterItem?,
    @SerializedName("Selected")
    var selected: Boolean
) : Serializable
