/*
 * Describes one entry with brand, text, image and link, read by Gson from the JSON keys named in
 * the annotations.
 */
package com.fendetra.modacruzv3.data.model.productmodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Text, ImageUrl and LinkUrl are nullable, so callers must handle any of them being absent.
 */
data class Model (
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
