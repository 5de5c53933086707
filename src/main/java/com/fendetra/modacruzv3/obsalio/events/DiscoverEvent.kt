package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * Discover-page event carrying only the tab name.
 */
class DiscoverEvent : ObsalioEvent() {

    companion object {
        private var EVENT_CODE = "zqk"
    }

    /**
     * Left null when setTabName is never called.
     */
    @SerializedName("ea")
    private var tabName: String? = null

    override fun eventCode(): String {
        return EVENT_CODE
    }

    fun setTabName(tabName: String) {
        this.tabName = tabName
    }
}
/*
ea: [Activity Information]  Name of the tab of the discover page.
string/int


 */
