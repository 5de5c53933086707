/*
 * Validation message parsed from the capitalised Message and Type keys; either may be null.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

data class ValidationMessage(
    @SerializedName("Message") val message: String?,
    @SerializedName("Type") val type: String?
)
