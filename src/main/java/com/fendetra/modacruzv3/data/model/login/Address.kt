/*
 * Describes a postal address that Gson reads and writes under capitalized JSON keys.
 */
package com.fendetra.modacruzv3.data.model.login

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property defaults to null, so an empty Address can be built, and Serializable lets
 * instances pass through Java serialization.
 */
data class Address(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("City")
    val city: String? = null,
    @SerializedName("District")
    val district: String? = null,
    @SerializedName("Address")
    val address: String? = null,
    @SerializedName("PostalCode")
    val postalCode: String? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("CityID")
    val cityID: Int? = null,
    ) : Serializable
