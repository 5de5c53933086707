/*
 * Envelope for a promotion message reply: the payload under data, which may be null, plus a
 * success flag and validation messages.
 */
package com.fendetra.modacruzv3.data.model.messaging.promotionmessage

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage

class PromotionMessageResponse (
    @SerializedName("data")
    var data: PromotionMessage? = null,

    @SerializedName("succeeded")
    var succeeded: Boolean,

    @SerializedName("validationMessages")
    var validationMessages: ArrayList<ValidationMessage>
)
