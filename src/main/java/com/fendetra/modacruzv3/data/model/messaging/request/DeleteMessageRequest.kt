/*
 * Request body that names one message by its identifier, serialized under the JSON key
 * "MessageId".
 */
package com.fendetra.modacruzv3.data.model.messaging.request

import com.google.gson.annotations.SerializedName

class DeleteMessageRequest(
    @SerializedName("MessageId")
    val sss: String
)
