/*
 * Wraps one mutable token, sent under the JSON key CruzLoginToken.
 */
package com.fendetra.modacruzv3.data.request.model

import com.google.gson.annotations.SerializedName

class ResetPasswordRequest(
    @SerializedName("CruzLoginToken")
    var cruzLoginToken: String
)
