/*
 * Holds one limit flag, read from the JSON key "hasLimited", spelled unlike
 * GetHasPostLimitedResponse.
 */
package com.fendetra.modacruzv3.data.model.social

import com.google.gson.annotations.SerializedName

data class HasPostLimitedData (
    @SerializedName("hasLimited")
    val hasLimited: Boolean
)
