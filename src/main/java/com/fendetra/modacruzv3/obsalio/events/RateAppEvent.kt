/*
 * App-rating event whose single attribute, the screen name, is nullable and so may be left unset.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class RateAppEvent : ObsalioEvent() {

    @SerializedName("ea")
    var screenName: String? = null

    override fun eventCode() = EVENT_CODE

    companion object {
        private var EVENT_CODE = "eun"
    }
}
