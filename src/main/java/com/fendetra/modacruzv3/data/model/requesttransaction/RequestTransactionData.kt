/*
 * Carries one transaction record as Gson reads it from JSON: both dates stay raw strings, the
 * amount is a Double, and any absent key leaves its nullable property null.
 */
package com.fendetra.modacruzv3.data.model.requesttransaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestTransactionData(
    @SerializedName("CreatedDate") val createdDate : String?,
    @SerializedName("PaidAmount") val paidAmount : Double?,
    @SerializedName("IBAN") val iBAN : String?,
    @SerializedName("NameSurname") val nameSurname : String?,
    @SerializedName("IsPaidToSeller") val isPaidToSeller : Boolean?,
    @SerializedName("PaidDate") val paidDate : String?
) : Serializable
