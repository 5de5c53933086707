/*
 * Stores a cargo company row parsed from JSON, keeping its text, value and tracking URL. A null Id
 * lets Room assign a new key on insert, while a given Id keeps the server's key.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(indices = [Index(value = ["Id"])])
data class CargoCompany(
        @PrimaryKey(autoGenerate = true)
        @SerializedName("Id")
        val Id:Int?,
        @SerializedName("Text")
        var text:String?,
        @SerializedName("Value")
        var value:String?,
        @SerializedName("TrackingUrl")
        val trackingUrl:String?
)
