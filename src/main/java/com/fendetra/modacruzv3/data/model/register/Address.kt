/*
 * Describes a registered user's address, with field names mapped from capitalised JSON keys.
 */
package com.fendetra.modacruzv3.data.model.register

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only districtID has a fixed type; Gson fills the Any? fields with a String, Double, Boolean or
 * LinkedTreeMap, depending on the JSON value.
 */
data class Address(
    @SerializedName("Name")
    val name: Any?,
    @SerializedName("City")
    val city: Any?,
    @SerializedName("District")
    val district: Any?,
    @SerializedName("Address")
    val address: Any?,
    @SerializedName("PostalCode")
    val postalCode: Any?,
    @SerializedName("Phone")
    val phone: Any?,
    @SerializedName("CityID")
    val cityID: Any?,
    @SerializedName("DistrictID")
    val districtID: Int?,
    @SerializedName("AddressTitle")
    val addressTitle: Any?
): Serializable
