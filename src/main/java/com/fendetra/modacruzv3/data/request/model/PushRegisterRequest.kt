/*
 * Groups a device's model, token and device id into one immutable value.
 */
package com.fendetra.modacruzv3.data.request.model

data class PushRegisterRequest (
    val Model: String,
    val Token: String,
    val DeviceId: String
)
