/*
 * Groups two lists from one response, ImagesList of Model and OtherList of Other, either of which
 * may be null.
 */
package com.fendetra.modacruzv3.data.model.productmodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelData (
    @SerializedName("ImagesList")
    val imagesList: List<Model>?,

    @SerializedName("OtherList")
    val otherList: List<Other>?
) : Serializable
