/*
 * Nullable title, button title and deep link that Gson reads for a list's closing message.
 */
package com.fendetra.modacruzv3.data.model.products

import com.google.gson.annotations.SerializedName

data class EndMessage(
    @SerializedName("Title") val title: String?,
    @SerializedName("ButtonTitle") val buttonTitle: String?,
    @SerializedName("DeepLink") val deepLink: String?
)
