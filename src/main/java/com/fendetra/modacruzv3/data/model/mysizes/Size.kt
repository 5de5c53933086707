package com.fendetra.modacruzv3.data.model.mysizes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills these from PascalCase JSON keys; Serializable lets a Size travel in a Bundle or
 * Intent extra.
 */
data class Size(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Label")
    val label: String?,
    @SerializedName("Selected")
    val selected: Boolean,
    @SerializedName("RelIndex")
    val relIndex: Int?
): Serializable
