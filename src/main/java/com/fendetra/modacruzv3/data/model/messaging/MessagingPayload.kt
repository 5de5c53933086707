/*
 * Gson reads six JSON keys into these mutable properties, each key matching its property name.
 */
package com.fendetra.modacruzv3.data.model.messaging

import com.google.gson.annotations.SerializedName

/**
 * exp and iat are Long, so values past the Int range still fit.
 */
data class MessagingPayload(
    @SerializedName("aud")
    var aud: String,

    @SerializedName("exp")
    var exp: Long,

    @SerializedName("iat")
    var iat: Long,

    @SerializedName("iss")
    var iss: String,

    @SerializedName("sub")
    var sub: String,

    @SerializedName("uid")
    var uid: String
)
