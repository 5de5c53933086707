/*
 * Holds one commission range row from JSON as a Room entity.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(indices = [Index(value = ["Id"])])
data class CommissionArray(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id") val Id: Int?,
    @SerializedName("MinVal") val minVal: String?,
    @SerializedName("MaxVal") val maxVal: String?,
    @SerializedName("Value") val value: String?
)
