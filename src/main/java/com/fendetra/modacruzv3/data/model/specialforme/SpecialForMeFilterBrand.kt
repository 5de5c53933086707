/*
 * Groups brands under a name and segment id; only selected is mutable, so it can be flipped on an
 * existing instance.
 */
package com.fendetra.modacruzv3.data.model.specialforme

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SpecialForMeFilterBrand(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Brands")
    val brands: List<SpecialForMeBrand>?,
    @SerializedName("SegmentId")
    val segmentId: Int,
    @SerializedName("Selected")
    var selected: Boolean
) : Serializable
