/*
 * Same shape as ValidationMessage, but read from the lowercase message and type keys.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

data class ValidationMessage2(
    @SerializedName("message") val message: String?,
    @SerializedName("type") val type: String?
)
