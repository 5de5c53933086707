/*
 * Holds one wallet payout record that Gson fills from JSON, binding each property to its
 * capitalized server key through @SerializedName.
 */
package com.fendetra.modacruzv3.data.model.walletmoneytransaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both dates stay as raw strings, so any parsing or formatting has to happen wherever they are
 * shown.
 */
data class Item (

        @SerializedName("CreatedDate")
        val createdDate : String,
        @SerializedName("PaidAmount")
        val paidAmount : Double,
        @SerializedName("IBAN")
        val iBAN : String,
        @SerializedName("NameSurname")
        val nameSurname : String,
        @SerializedName("IsPaidToSeller")
        val isPaidToSeller : Boolean,
        @SerializedName("PaidDate")
        val paidDate : String
): Serializable
