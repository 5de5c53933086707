/*
 * Carries a login call's result: success, whether registration is still needed, a token and
 * validation messages.
 */
package com.fendetra.modacruzv3.data.model.bebecruz

import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.core.model.ValidationMessage2

import java.util.ArrayList

/**
 * Every property is a var, so callers can change values after Gson has parsed them.
 */
class CruzLoginResponse(
    @SerializedName("needRegister")
    var needRegister: Boolean,
    @SerializedName("succeeded")
    var succeeded: Boolean,
    @SerializedName("token")
    var token: String,
    @SerializedName("validationMessages")
    var validationMessages: ArrayList<ValidationMessage2>
)
