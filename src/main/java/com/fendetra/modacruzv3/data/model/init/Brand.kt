/*
 * Describes one brand, both as a Gson-parsed JSON object and as a Room table row. The JSON "Value"
 * string is the row's primary key, so saving a brand with an existing value targets that same row.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import io.reactivex.annotations.NonNull

@Entity(indices = [Index(value = ["value"])])
data class Brand(
    @SerializedName("LinkUrl")
    val linkUrl: String?,
    @SerializedName("EnableFakeControl")
    val enableFakeControl: Int?,
    @SerializedName("RequireStockNumber")
    val requireStockNumber: Int?,
    @SerializedName("Segment")
    val segment: Int?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Value")
    @PrimaryKey
    @NonNull
    val value: String,
    var isSelected: Boolean = false
)
