package com.fendetra.modacruzv3.data.model.init

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements java.io.Serializable so an address can be put in a Bundle or Intent extra; every
 * field is nullable because Gson leaves absent JSON keys as null.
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
    val cityID: Int?,
    @SerializedName("DistrictID")
    val districtID: Int?,
    @SerializedName("AddressTitle")
    val addressTitle: String?
) : Serializable
