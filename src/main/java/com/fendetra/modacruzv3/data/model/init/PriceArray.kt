/*
 * Price option parsed from JSON and stored as a Room table keyed by Id, with isSelected and
 * isSpecialSelection as mutable selection flags, both false by default.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(indices = [Index(value = ["Id"])])
data class PriceArray(
    @SerializedName("Id") @PrimaryKey(autoGenerate = true) val Id: Int?,
    @SerializedName("Text") val text: String?,
    @SerializedName("Value") val value: String?,
    var isSelected: Boolean = false,
    var isSpecialSelection: Boolean = false
)
