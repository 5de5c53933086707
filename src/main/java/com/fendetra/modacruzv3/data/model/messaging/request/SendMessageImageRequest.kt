/*
 * Request body for posting an image into a chat room; Gson writes each property under the
 * capitalized key in its annotation.
 */
package com.fendetra.modacruzv3.data.model.messaging.request

import com.google.gson.annotations.SerializedName

/**
 * The message property is serialized under "ImageUrl", so the image's address, not text, belongs
 * in it.
 */
data class SendMessageImageRequest(
    @SerializedName("ChatRoomIdentifier")
    var chatRoomIdentifier: String,
    @SerializedName("ImageUrl")
    var message: String,
    @SerializedName("MessageId")
    var messageId: String,
    @SerializedName("ReceiverIdentifier")
    var receiverIdentifier: String,
    @SerializedName("SenderIdentifier")
    var senderIdentifier: String
)
