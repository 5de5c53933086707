/*
 * One validation message from the server, with its text and integer type code.
 */
package com.fendetra.modacruzv3.data.model.userbulkorder

import com.google.gson.annotations.SerializedName

data class ValidationMessage(
    @SerializedName("message")
    val message: String,
    @SerializedName("type")
    val type: Int
)
