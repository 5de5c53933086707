/*
 * Holds a nullable success flag and amount from the JSON keys IsSuccess and Amount, and the
 * property names keep that capitalization.
 */
package com.fendetra.modacruzv3.data.model.totalincome

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TotalIncomeData(

        @SerializedName("IsSuccess") val IsSuccess: Boolean?,
        @SerializedName("Amount") val Amount: Double?

) : Serializable
