/*
 * Holds one notification entry read from JSON by Gson using the capitalized keys; every field is
 * nullable, so a missing key stays null.
 */
package com.fendetra.modacruzv3.data.model.discover

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Notification(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("DeepLink")
    val deepLink: String?,
    @SerializedName("BackgroundColor")
    val backgroundColor: String?,
    @SerializedName("BackgroundImage")
    val backgroundImage: String?,
    @SerializedName("IconType")
    val iconType: String?
) : Serializable
