/*
 * Request body for posting a text message into a chat room; Gson writes each property under the
 * capitalized key in its annotation.
 */
package com.fendetra.modacruzv3.data.model.messaging.request

import com.google.gson.annotations.SerializedName

/**
 * Carries the same five fields as SendMessageImageRequest, except that message is serialized under
 * "Message" rather than "ImageUrl".
 */
data class SendMessageRequest(
    @SerializedName("ChatRoomIdentifier")
    var chatRoomIdentifier: String,
    @SerializedName("Message")
    var message: String,
    @SerializedName("MessageId")
    var messageId: String,
    @SerializedName("ReceiverIdentifier")
    var receiverIdentifier: String,
    @SerializedName("SenderIdentifier")
    var senderIdentifier: String
)
