/*
 * Size entry read by Gson: JSON Id fills text and Label fills value.
 */
package com.fendetra.modacruzv3.data.model.sizes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isSelected has no JSON key annotation and starts false.
 */
data class ProductSize(
    @SerializedName("Id") val text: String?,
    @SerializedName("Label") val value: String?,
    @SerializedName("Selected") val Selected: Boolean?,
    var isSelected: Boolean = false
) : Serializable
