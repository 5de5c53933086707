/*
 * Payload of a transactions reply: the list of Activity entries plus one Transaction summary.
 */
package com.fendetra.modacruzv3.data.model.getmytransactions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Data(

    @SerializedName("Activities")
    val activities: List<Activity>,
    @SerializedName("Transaction")
    val transaction: Transaction

) : Serializable
