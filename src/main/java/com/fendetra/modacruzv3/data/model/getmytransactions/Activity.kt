/*
 * One item of the Activities list in a transactions reply, with fields mapped from JSON keys by
 * Gson.
 */
package com.fendetra.modacruzv3.data.model.getmytransactions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Activity(

    @SerializedName("ActivityType")
    val mActivityType: Double,
    @SerializedName("Description")
    val mDescription: String,
    @SerializedName("OrderDate")
    val mOrderDate: String,
    @SerializedName("PaidAmount")
    val mPaidAmount: String

) : Serializable
