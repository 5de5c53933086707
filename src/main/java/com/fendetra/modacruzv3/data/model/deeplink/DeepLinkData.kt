/*
 * Wraps one nullable url string, which Gson reads from the "Url" key.
 */
package com.fendetra.modacruzv3.data.model.deeplink

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeepLinkData(@SerializedName("Url") val url: String?): Serializable
