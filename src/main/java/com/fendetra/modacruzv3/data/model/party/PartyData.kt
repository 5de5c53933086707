/*
 * Holds one party record that Gson fills from the JSON keys named in each SerializedName
 * annotation. It implements Serializable, so the whole record can go through Java serialization,
 * such as in an Intent extra.
 */
package com.fendetra.modacruzv3.data.model.party

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a missing JSON key leaves it null.
 */
data class PartyData(
    @SerializedName("Id") val id: Int?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("SmallImage") val smallImage: String?,
    @SerializedName("BigImage") val bigImage: String?,
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("EndDate") val endDate: String?,
    @SerializedName("PartyProductCount") val partyProductCount: Int?
) : Serializable
