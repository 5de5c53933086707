/*
 * Holds the user's available point count, which Gson reads from the AvailablePoints JSON key.
 */
package com.fendetra.modacruzv3.data.model.userpoint

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserPointData(

    @SerializedName("AvailablePoints")
    val availablePoints: Int?
) : Serializable
