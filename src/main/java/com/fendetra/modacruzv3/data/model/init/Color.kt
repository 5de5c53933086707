/*
 * Describes a color row from JSON kept in Room, with a mutable selection flag stored alongside it.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(indices = [Index(value = ["Id"])])
data class Color(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id") val Id: Int,
    @SerializedName("Text") val text: String?,
    @SerializedName("Code") val code: String?,
    @SerializedName("Value") val value: String?,
    var isSelected: Boolean)
