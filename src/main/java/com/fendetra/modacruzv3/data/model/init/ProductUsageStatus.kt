/*
 * Stores one product usage status, parsed from JSON and kept as a Room row. It also exposes its
 * text and value through IProductProperties, so callers can read it through that interface.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * A null Id makes Room generate the key on insert, and the Int fields keep the JSON numbers as
 * they arrive.
 */
@Entity(indices = [Index("Id")])
data class ProductUsageStatus(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id")
    val Id: Int?,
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
    val value: String?
) : IProductProperties {
    /**
     * Returns text as it is, so a null text gives a null itemText.
     */
    override val itemText: String?
        get() = text

    /**
     * Returns value the same way.
     */
    override val itemValue: String?
        get() = value
}
