/*
 * Stores one report reason's text and value, parsed from JSON and kept as a Room row.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Id is nullable, so a null Id on insert lets Room generate the key.
 */
@Entity(indices = [Index("Id")])
data class ProductReportReason(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Value")
    val value: String?
)
