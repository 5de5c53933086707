/*
 * Maps a JSON "Data" number onto a nullable Float star value.
 */
package com.fendetra.modacruzv3.data.model.userstars

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserStarData(
    @SerializedName("Data")
    val stars: Float?
) : Serializable
