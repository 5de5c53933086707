/*
 * Holds one wallet payment entry, with Gson matching each property to the PascalCase JSON key
 * named in its SerializedName annotation.
 */
package com.fendetra.modacruzv3.data.model.wallet

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both dates stay raw strings, and nothing here parses or checks them.
 */
data class Item(
    @SerializedName("CreatedDate")
    val createdDate: String,
    @SerializedName("PaidAmount")
    val paidAmount: Double,
    @SerializedName("IBAN")
    val iBAN: String,
    @SerializedName("NameSurname")
    val nameSurname: String,
    @SerializedName("IsPaidToSeller")
    val isPaidToSeller: Boolean,
    @SerializedName("PaidDate")
    val paidDate: String
):Serializable
