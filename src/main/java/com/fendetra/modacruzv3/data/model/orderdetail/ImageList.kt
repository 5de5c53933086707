/*
 * A shorter image record: only key, main flag and order number, each nullable when absent.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageList(
    @SerializedName("Key")
    val key: String?,
    @SerializedName("IsMain")
    val isMain: Boolean?,
    @SerializedName("OrderNo")
    val orderNo: Int?
    ) : Serializable
