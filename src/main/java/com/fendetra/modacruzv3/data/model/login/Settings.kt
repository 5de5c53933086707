/*
 * Wraps a nullable language code read from the LanguageCode JSON key.
 */
package com.fendetra.modacruzv3.data.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Settings(
    @SerializedName("LanguageCode")
    var languageCode: String?
) : Serializable
