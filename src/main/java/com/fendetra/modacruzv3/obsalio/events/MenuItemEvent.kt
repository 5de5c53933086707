/*
 * Carries a single menu item name on an ObsalioEvent with its own fixed code; the name stays null
 * until it is set and is written by Gson under ea.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class MenuItemEvent : ObsalioEvent() {

    override fun eventCode(): String {
        return EVENT_CODE
    }
    companion object {
        private var EVENT_CODE = "ebg"
    }
    @SerializedName("ea")
    private var menuItemName: String? = null


    fun setMenuItemName(menuItemName: String) {
        this.menuItemName = menuItemName
    }

}
