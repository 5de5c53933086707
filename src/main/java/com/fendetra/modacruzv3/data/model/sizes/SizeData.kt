/*
 * Holds the JSON Sizes array as ProductSize entries, or null when absent.
 */
package com.fendetra.modacruzv3.data.model.sizes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SizeData(
    @SerializedName("Sizes") val sizes: List<ProductSize>?,
) : Serializable
