/*
 * JSON "data" maps to userName (default null); the constructor requires succeeded.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

class SuggestedUserNameResponse(
    @SerializedName("data")
    var userName: String? = null,
    @SerializedName("succeeded")
    var succeeded:Boolean,
)
