/*
 * Gson fills data, succeeded and validationMessages from the JSON keys named in the SerializedName
 * annotations.
 */
package com.fendetra.modacruzv3.data.model.messaging

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage

/**
 * data and succeeded are two separate Boolean flags, so each is read from its own key.
 */
data class SendMessageResponse(
    @SerializedName("data")
    var data: Boolean,

    @SerializedName("succeeded")
    var succeeded: Boolean,

    @SerializedName("validationMessages")
    var validationMessages: ArrayList<ValidationMessage>
)
