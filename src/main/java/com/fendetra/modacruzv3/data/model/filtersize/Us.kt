/*
 * Holds the Us form of a size with the same nullable Id and Name pair as Eu.
 */
package com.fendetra.modacruzv3.data.model.filtersize

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Us(
    @SerializedName("Id")
    var id: String?,
    @SerializedName("Name")
    var name: String?
) : Serializable
