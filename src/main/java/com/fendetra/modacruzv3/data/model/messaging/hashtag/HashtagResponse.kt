/*
 * Envelope for a hashtag reply that Gson maps from the JSON keys data, succeeded and
 * validationMessages, carrying a list of Hashtag entries.
 */
package com.fendetra.modacruzv3.data.model.messaging.hashtag

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage

data class HashtagResponse(
    @SerializedName("data")
    var data: List<Hashtag>,
    @SerializedName("succeeded")
    var succeeded: Boolean,
    @SerializedName("validationMessages")
    var validationMessages: ArrayList<ValidationMessage>
)
