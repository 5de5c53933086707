/*
 * Carries one address record that Gson fills from JSON, matching each capitalised key to a
 * property.
 */
package com.fendetra.modacruzv3.data.model.walletmoneytransaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only cityID is numeric; postal code and phone stay strings.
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
    val postalCode: String,
    @SerializedName("Phone")
    val phone: String,
    @SerializedName("CityID")
    val cityID: Int
):Serializable
