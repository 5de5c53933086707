/*
 * Maps a JSON object with keys FavCount, Message, NewValue and Success through Gson; only message
 * is declared nullable.
 */
package com.fendetra.modacruzv3.data.model.favproduct

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FavProductData(
    @SerializedName("FavCount")
    val favCount: Int,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("NewValue")
    val newValue: Int,
    @SerializedName("Success")
    val success: Boolean
) : Serializable
