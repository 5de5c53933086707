/*
 * Carries a user name check result: a Boolean data value, a success flag and validation messages.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, giving false, false and an empty list.
 */
data class UserNameValidation(
    @SerializedName("data")
    val data: Boolean = false,
    @SerializedName("succeeded")
    val succeeded: Boolean = false,
    @SerializedName("validationMessages")
    val validationMessages: List<ValidationMessage2>? = listOf()
)
