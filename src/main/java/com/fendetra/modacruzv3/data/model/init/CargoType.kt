/*
 * Stores a cargo type as a Room row parsed from JSON. Through IProductProperties it exposes its
 * text and value to code that works with that interface.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(indices = [Index(value = ["Id"])])
data class CargoType(
        @PrimaryKey(autoGenerate = true)
        @SerializedName("Id")
        val Id:Int?,
        @SerializedName("Text")
        val text:String?,
        @SerializedName("Value")
        val value:String?
) : IProductProperties {
    /**
     * Both overrides are getters with no backing field, so they always return the current text and
     * value.
     */
    override val itemText: String?
        get() = text
    override val itemValue: String?
        get() = value
}
