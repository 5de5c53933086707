/*
 * Has the same fields and JSON keys as Model, and types the OtherList entries of ModelData.
 */
package com.fendetra.modacruzv3.data.model.productmodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Its string fields are nullable, so a missing text, image or link must be handled.
 */
data class Other (
    @SerializedName("Id")
    val id: Int,

    @SerializedName("BrandId")
    val brandId: Int,

    @SerializedName("Text")
    val text: String?,

    @SerializedName("ImageUrl")
    val imageUrl: String?,

    @SerializedName("LinkUrl")
    val linkUrl: String?
) : Serializable
