/*
 * Room table row and Gson model for a text and value option.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(indices = [Index("Id")])
data class SpecialSelection(
    @PrimaryKey(autoGenerate = true) @SerializedName("Id") val Id: Int?,
    @SerializedName("Text") val text: String?,
    @SerializedName("Value") val value: String?,
    var isSelected: Boolean =false
)
