/*
 * Describes one image entry that Gson reads from JSON: a key, ordering data and path strings.
 */
package com.fendetra.modacruzv3.data.model.walletmoneytransaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * orderNo and isMain are stored as given; nothing here sorts the images.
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
):Serializable
