/*
 * Gson maps the JSON keys succeeded, token and validationMessages onto these three mutable
 * properties through their SerializedName annotations.
 */
package com.fendetra.modacruzv3.data.model.messaging

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage2

/**
 * The validation list holds ValidationMessage2, not the ValidationMessage type that
 * SendMessageResponse uses.
 */
data class InitializeChatResponse(
    @SerializedName("succeeded")
    var succeeded: Boolean,

    @SerializedName("token")
    var token: String,

    @SerializedName("validationMessages")
    var validationMessages: ArrayList<ValidationMessage2>
)
