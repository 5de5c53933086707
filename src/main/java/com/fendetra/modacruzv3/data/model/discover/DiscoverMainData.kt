/*
 * Groups three payload parts under their JSON keys: the Notification, the SliderBanner list and
 * SpecialForMe. Each part is nullable, so callers must handle any part being absent.
 */
package com.fendetra.modacruzv3.data.model.discover

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscoverMainData(
    @SerializedName("Notification")val notification: Notification?,
    @SerializedName("SliderBanners")val sliderBanners: List<SliderBanner>?,
    @SerializedName("SpecialForMe")val specialForMe: SpecialForMe?
) : Serializable
