/*
 * Holds one postal address read from JSON by Gson, with each capitalized JSON key bound to its
 * property through SerializedName.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so any key missing from the payload stays null.
 */
data class Address(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("District")
    val district: String?,
    @SerializedName("Address")
    val address: String?,
    @SerializedName("PostalCode")
    val postalCode: String?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("CityID")
    val cityID: Int?
) : Serializable
