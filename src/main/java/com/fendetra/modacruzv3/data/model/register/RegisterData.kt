/*
 * Carries the outcome of a registration: the created user, any validation messages and an error
 * flag with message.
 */
package com.fendetra.modacruzv3.data.model.register

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegisterData(
    @SerializedName("RegisteredUser")
    val registeredUser: RegisteredUser?,
    @SerializedName("ValidationMessages")
    val validationMessages: List<Any>?,
    @SerializedName("HasError")
    val hasError: Boolean?,
    @SerializedName("Message")
    val message: Any?
): Serializable
