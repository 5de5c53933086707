/*
 * Maps each reject reason read from JSON, with its Id, Text and Value fields, to a row of a Room
 * table.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(
    indices = [Index(value = ["Id"])]
)
data class ListingRejectReasons (
    @PrimaryKey
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Value")
    val value: String?,
)
