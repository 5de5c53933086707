/*
 * One product image as Gson parses it: a key, a main flag, an order number, and links or paths at
 * thumbnail, small, medium and big sizes.
 */
package com.fendetra.modacruzv3.data.model.products

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so any JSON key may be missing.
 */
data class Image (
        @SerializedName("Key")
        val key: String?,

        @SerializedName("IsMain")
        val isMain: Boolean?,

        @SerializedName("OrderNo")
        val orderNo: Int?,

        @SerializedName("ThumbnailLink")
        val thumbnailLink: String?,

        @SerializedName("SmallImagePath")
        val smallImagePath: String?,

        @SerializedName("MediumImagePath")
        val mediumImagePath: String?,

        @SerializedName("BigImagePath")
        val bigImagePath: String?
) : Serializable{

}
