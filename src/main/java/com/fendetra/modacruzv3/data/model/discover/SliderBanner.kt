/*
 * Pairs a slider image path with a deep link; either is null if absent.
 */
package com.fendetra.modacruzv3.data.model.discover

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SliderBanner(
    @SerializedName("ImagePath")
    val imagePath: String?,
    @SerializedName("DeepLink")
    val deepLink: String?
) : Serializable
