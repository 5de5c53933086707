/*
 * Defines a category record that Gson fills from JSON, Room stores as a table and Java
 * serialization can pass whole. Its size list is held as one text column through the JSON
 * conversion in CategoryConverter.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(indices = [Index(value = ["Id"])])
data class Category(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id") val Id: Int?,
    @SerializedName("SizeList") val sizeList: List<SizeX>?,
    @SerializedName("OrderSetting") val order: Int?,
    @SerializedName("Text") val text: String?,
    @SerializedName("Value") val value: String?,
    @SerializedName("Root") val root: Int?,
    @SerializedName("Image") val image: String?,
    var iSelected: Boolean): Serializable
