/*
 * Stores a cosmetic category's id and type text from JSON in Room.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(indices = [Index(value = ["Id"])])
data class CosmeticCategory(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id") val Id: Int?,
    @SerializedName("Type") val type: String?
)
