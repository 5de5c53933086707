/*
 * Wraps a single PromotionMessageContent read from the JSON key content.
 */
package com.fendetra.modacruzv3.data.model.messaging.promotionmessage

import com.google.gson.annotations.SerializedName

class PromotionMessage (
    @SerializedName("content")
    val content: PromotionMessageContent
)
