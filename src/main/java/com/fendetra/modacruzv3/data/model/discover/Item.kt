/*
 * Holds one entry with an image path, a deep link, a title and a subtitle, read from capitalized
 * JSON keys. Every field is nullable, so an absent key reads as null.
 */
package com.fendetra.modacruzv3.data.model.discover

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Item(
        @SerializedName("ImagePath")val imagePath: String?,
        @SerializedName("DeepLink")val deepLink: String?,
        @SerializedName("Title")val title: String?,
        @SerializedName("SubTitle")val subTitle: String?
)
        : Serializable
