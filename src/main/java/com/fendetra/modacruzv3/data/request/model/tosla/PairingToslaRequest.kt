/*
 * Request body holding a pairing code, which Gson writes under the JSON key "Code".
 */
package com.fendetra.modacruzv3.data.request.model.tosla

import com.google.gson.annotations.SerializedName

data class PairingToslaRequest(
    @SerializedName(value = "Code")
    var code: String
)
