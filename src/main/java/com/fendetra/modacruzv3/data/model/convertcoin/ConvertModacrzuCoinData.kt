/*
 * Carries one Success flag read from the "Success" JSON key; it is nullable, so a missing key
 * gives null.
 */
package com.fendetra.modacruzv3.data.model.convertcoin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConvertModacrzuCoinData(
    @SerializedName("Success") val success: Boolean?
) : Serializable
