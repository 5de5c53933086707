/*
 * Holds one image's key, main flag, order number and links to a thumbnail and three sizes.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Properties are non-null, yet Gson can leave a missing key null, false or zero.
 */
data class Image(
    @SerializedName("Key")
    val key: String,
    @SerializedName("IsMain")
    val isMain: Boolean,
    @SerializedName("OrderNo")
    val orderNo: Int,
    @SerializedName("ThumbnailLink")
    val thumbnailLink: String,
    @SerializedName("SmallImagePath")
    val smallImagePath: String,
    @SerializedName("MediumImagePath")
    val mediumImagePath: String,
    @SerializedName("BigImagePath")
    val bigImagePath: String
) : Serializable
