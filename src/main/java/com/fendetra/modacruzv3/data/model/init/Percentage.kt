/*
 * Name and value pair read from JSON; name alone is mutable.
 */
package com.fendetra.modacruzv3.data.model.init

import com.google.gson.annotations.SerializedName

data class Percentage(
    @SerializedName("Name") var name: String?,
    @SerializedName("Value") val value: Int?
)
