/*
 * Describes one district and the id of its city; Gson leaves any missing key null.
 */
package com.fendetra.modacruzv3.data.model.districts

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DistrictData(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("DistrictName")
    val districtName: String?,
    @SerializedName("CityId")
    val cityId: Int?
) : Serializable
