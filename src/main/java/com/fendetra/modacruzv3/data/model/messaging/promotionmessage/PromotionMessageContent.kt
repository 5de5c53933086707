/*
 * Describes one promotion conversation as Gson reads it, mapping each snake_case JSON key through
 * its SerializedName onto a camelCase property.
 */
package com.fendetra.modacruzv3.data.model.messaging.promotionmessage

import com.google.gson.annotations.SerializedName

class PromotionMessageContent (
    @SerializedName("conversation_id")
    val conversationId: String,

    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("is_active")
    val isActive: Boolean,

    @SerializedName("is_blocked")
    val isBlocked: Boolean,

    @SerializedName("is_read")
    val isRead: Boolean,

    @SerializedName("is_writing")
    val isWriting: Boolean,

    @SerializedName("last_message")
    val lastMessage: String,

    @SerializedName("message_type")
    val messageType: String,

    @SerializedName("profile_picture_url")
    val profilePictureUrl: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("updated_at")
    val updatedAt: String
)
