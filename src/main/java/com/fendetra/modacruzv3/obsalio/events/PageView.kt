/*
 * Page view event carrying a page id under "ea" and a page name under "eb"; both must be assigned
 * before being read.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class PageView: ObsalioEvent() {
    @SerializedName("ea")
    lateinit var pageId: String
    @SerializedName("eb")
    lateinit var pageName: String

    override fun eventCode() = EVENT_CODE

    companion object {
        private var EVENT_CODE = "etu"
    }
}
