/*
 * Reply of the post-limit check: a limit flag, a success flag and nullable validation messages,
 * empty by default.
 */
package com.fendetra.modacruzv3.data.model.social

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage

data class GetHasPostLimitedResponse (
    @SerializedName("hasLimitted")
    val hasLimited: Boolean,

    @SerializedName("succeeded")
    val succeeded: Boolean,

    @SerializedName("validationMessages")
    val validationMessages: List<ValidationMessage>? = emptyList()
)
