/*
 * Carries a password reset reply read from camelCase JSON keys: whether registration is needed, a
 * success flag, a token and validation messages.
 */
package com.fendetra.modacruzv3.data.model.login

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage2

import java.util.ArrayList

class ResetPasswordResponse(
        @SerializedName("needRegister")
        var needRegister: Boolean,
        @SerializedName("succeeded")
        var succeeded: Boolean,
        @SerializedName("token")
        var token: String,
        @SerializedName("validationMessages")
        var validationMessages: ArrayList<ValidationMessage2>
)
