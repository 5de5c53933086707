/*
 * Maps an order status's Id, Text and Value from JSON and stores it as a Room table keyed by Id.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * With autoGenerate, an insert with a null Id gets a key from Room.
 */
@Entity(indices = [Index(value = ["Id"])])
data class OrderStatus(
    @SerializedName("Id") @PrimaryKey(autoGenerate = true) val Id: Int?,
    @SerializedName("Text") val text: String?,
    @SerializedName("Value") val value: String?
)
