/*
 * Holds one address entry read from JSON, with Gson mapping the capitalised keys such as "CityID"
 * to the Kotlin properties. It implements java.io.Serializable, so the whole object can be written
 * out or put into an Android Bundle or Intent extra.
 */
package com.fendetra.modacruzv3.data.model.init

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so any key missing from the JSON leaves it null. City, district,
 * address, phone and the two IDs are var and can be changed after parsing, while the rest are
 * fixed.
 */
data class Address(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("City")
    var city: String?,
    @SerializedName("District")
    var district: String?,
    @SerializedName("Address")
    var address: String?,
    @SerializedName("PostalCode")
    val postalCode: String?,
    @SerializedName("Phone")
    var phone: String?,
    @SerializedName("CityID")
    var cityID: Int?,
    @SerializedName("DistrictID")
    var districtID: Int?,
    @SerializedName("AddressTitle")
    val addressTitle: String?
) : Serializable
