/*
 * One message in a promotion conversation: sender id and name, text, type, read flag and creation
 * time, read from snake_case JSON keys.
 */
package com.fendetra.modacruzv3.data.model.messaging.promotionmessagedetail

import com.google.gson.annotations.SerializedName

class PromotionMessageDetail(
    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("is_read")
    val isRead: Boolean,

    @SerializedName("text")
    val text: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("user_id")
    val userId: String
)
