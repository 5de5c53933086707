/*
 * Nullable language code, mapped by Gson to the JSON key LanguageCode.
 */
package com.fendetra.modacruzv3.core.model

import com.google.gson.annotations.SerializedName

data class Settings (
    @SerializedName("LanguageCode")
    var languageCode : String?
)
