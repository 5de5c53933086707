/*
 * Carries a message and its type, decoded by Gson from the keys Message and Type.
 */
package com.fendetra.modacruzv3.data.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValidationMessage(
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Type")
    val type: String?
) : Serializable
