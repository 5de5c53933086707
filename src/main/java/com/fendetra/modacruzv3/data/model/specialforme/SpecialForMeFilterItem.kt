/*
 * A nullable id and name pair, which SpecialForMeFilterType uses for its eu, us, general and
 * trouser labels.
 */
package com.fendetra.modacruzv3.data.model.specialforme

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SpecialForMeFilterItem(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?
) : Serializable
