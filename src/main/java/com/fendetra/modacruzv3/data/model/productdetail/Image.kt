/*
 * Holds one product image as Gson reads it from JSON: a key, a main-image flag, an order number
 * and links at three sizes, each nullable so that a missing key leaves null.
 */
package com.fendetra.modacruzv3.data.model.productdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Image(
    @SerializedName("Key")
    val key: String?,
    @SerializedName("IsMain")
    val isMain: Boolean?,
    @SerializedName("OrderNo")
    val orderNo: Int?,
    @SerializedName("ThumbnailLink")
    val thumbnailLink: String?,
    @SerializedName("smallImagePath")
    val smallImagePath: String?,
    @SerializedName("MediumImagePath")
    val mediumImagePath: String?,
    @SerializedName("BigImagePath")
    val bigImagePath: String?
) : Serializable
