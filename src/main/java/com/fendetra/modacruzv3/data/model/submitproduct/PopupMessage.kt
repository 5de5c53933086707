/*
 * Gson reads the JSON key PopupUrl into popupUrl, which is nullable.
 */
package com.fendetra.modacruzv3.data.model.submitproduct

import com.google.gson.annotations.SerializedName

data class PopupMessage(
    @SerializedName("PopupUrl")
    val popupUrl: String?
)
