/*
 * Envelope for a message detail reply: one PromotionMessageDetail under data, declared non-null
 * unlike PromotionMessageResponse, plus a success flag and validation messages.
 */
package com.fendetra.modacruzv3.data.model.messaging.promotionmessagedetail

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage

class PromotionMessageDetailResponse (
    @SerializedName("data")
    var data: PromotionMessageDetail,

    @SerializedName("succeeded")
    var succeeded: Boolean,

    @SerializedName("validationMessages")
    var validationMessages: ArrayList<ValidationMessage>
)
