/*
 * Generic envelope that reads the payload from lowercase "data" and the success flag from
 * "succeeded".
 */
package com.fendetra.modacruzv3.data.model.uservalidation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave data null and succeeded false.
 */
open class ValidationGenericResponse<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("succeeded")
    val succeeded: Boolean = false
)
