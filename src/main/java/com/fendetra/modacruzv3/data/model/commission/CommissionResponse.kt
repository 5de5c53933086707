/*
 * Holds commission figures parsed from JSON: earnings, cargo cost, rates, a message and the list
 * of Commission entries.
 */
package com.fendetra.modacruzv3.data.model.commission

import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys spell Commision with one s, so the annotations must keep that spelling.
 */
data class CommissionResponse(
    @SerializedName("EarningAmount")
    val earningAmount: Double,
    @SerializedName("CommisionRate")
    val commissionRate: Int,
    @SerializedName("CargoCost")
    val cargoCost: Double,
    @SerializedName("Rate")
    val rate: Double,
    @SerializedName("EarningMessage")
    val earningMessage: String,
    @SerializedName("CommisionList")
    val commissionList: ArrayList<Commission>
)
