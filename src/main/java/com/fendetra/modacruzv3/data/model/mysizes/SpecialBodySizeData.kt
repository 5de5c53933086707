package com.fendetra.modacruzv3.data.model.mysizes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both lists are nullable, so callers must handle a missing Sizes or Relations key.
 */
data class SpecialBodySizeData(
    @SerializedName("Sizes")
    val sizes: List<Size>?,
    @SerializedName("Relations")
    val relations: List<List<String>>?
): Serializable
