/*
 * Serializable, Gson-mapped search result in which every field is nullable, so any key missing
 * from the JSON stays null.
 */
package com.fendetra.modacruzv3.data.model.searchquery

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchQueryData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("picture")
    val picture: String?,
    @SerializedName("plainText")
    val plainText: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("type")
    val type: String?
) :Serializable
