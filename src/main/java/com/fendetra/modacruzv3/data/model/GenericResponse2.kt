/*
 * A smaller envelope variant with lowercase JSON keys, carrying only the payload, the success flag
 * and ValidationMessage2 entries.
 */
package com.fendetra.modacruzv3.data.model

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage2

open class GenericResponse2<T>(
        @SerializedName("data")
        val data: T? = null,
        @SerializedName("succeeded")
        val succeeded: Boolean = false,
        @SerializedName("validationMessages")
        val validationMessages: List<ValidationMessage2>? = listOf()
)
