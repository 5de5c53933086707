/*
 * Immutable value of four required strings, compared by content as a data class.
 */
package com.fendetra.modacruzv3.data.request.model

data class LogoutRequest(
    val DeviceToken: String,

    val DeviceId: String,

    val FcmToken: String,

    val Token: String
)
