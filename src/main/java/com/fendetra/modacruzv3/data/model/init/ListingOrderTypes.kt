/*
 * Room table and Gson model for a listing order option, stored as a text/value pair.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(indices = [Index(value = ["Id"])])
data class ListingOrderTypes(
    @field:SerializedName("Id")
    @PrimaryKey(autoGenerate = true)
    val Id: Int?,
    @field:SerializedName("Text")
    val text: String?,
    @field:SerializedName("Value")
    val value: String?
)
