/*
 * Holds a banner's image path and deep link, which Gson reads from the PascalCase JSON keys;
 * either may be null.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileBanner(
    @SerializedName("ImagePath")
    val imagePath: String?,
    @SerializedName("DeepLink")
    val deepLink: String?
) : Serializable
