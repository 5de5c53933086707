/*
 * Carries a title, button caption and deep link for one card; Gson leaves absent keys null.
 */
package com.fendetra.modacruzv3.data.model.discover

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpecialForMe(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("ButtonTitle")
    val buttonTitle: String?,
    @SerializedName("DeepLink")
    val deepLink: String?
) : Serializable
