/*
 * Gson fills these profile fields from the JSON keys named in each annotation, and any absent key
 * leaves its property null.
 */
package com.fendetra.modacruzv3.data.model.userprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserDetail(
    @SerializedName("CityName")
    val cityName: String?,
    @SerializedName("CompanyName")
    val companyName: Any?,
    @SerializedName("Address")
    val address: String?,
    @SerializedName("UserType")
    val userType: Int?
) : Serializable
