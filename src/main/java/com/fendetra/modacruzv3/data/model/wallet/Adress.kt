/*
 * Serializable address record mapped from PascalCase JSON keys, with numeric city and district
 * IDs.
 */
package com.fendetra.modacruzv3.data.model.wallet

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * PostalCode and AddressTitle are typed Any, so Gson fills them with whatever JSON type arrives: a
 * number becomes Double, text a String.
 */
data class Adress(
    @SerializedName("Name")
    val name: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("District")
    val district: String,
    @SerializedName("Address")
    val address: String,
    @SerializedName("PostalCode")
    val postalCode: Any,
    @SerializedName("Phone")
    val phone: String,
    @SerializedName("CityID")
    val cityID: Int,
    @SerializedName("DistrictID")
    val districtID: Int,
    @SerializedName("AddressTitle")
    val addressTitle: Any
) : Serializable
