/*
 * Describes a city row read from JSON and stored by Room, exposed to shared list code through
 * IProductProperties.
 */
package com.fendetra.modacruzv3.data.model.init

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(indices = [Index(value = ["Id"])])
data class City(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id") val Id: Int,
    @SerializedName("Text") val text: String?,
    @SerializedName("Value") val value: String?): IProductProperties {
    /**
     * itemText and itemValue simply return text and value.
     */
    override val itemText: String?
        get() = text
    override val itemValue: String?
        get() = value
}
