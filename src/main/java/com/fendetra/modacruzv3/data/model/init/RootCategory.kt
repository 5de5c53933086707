/*
 * Stores one root category's text and value, parsed from JSON and kept as a Room row.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Id is a non-null Int, so Room generates a key when it is 0 on insert.
 */
@Entity(indices = [Index("Id")])
data class RootCategory(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id")
    val Id: Int,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Value")
    val value: String?
)
