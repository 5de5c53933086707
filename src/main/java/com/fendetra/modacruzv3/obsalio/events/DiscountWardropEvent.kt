/*
 * An Obsalio event that carries no fields of its own, only its fixed event code.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.obsalio.ObsalioEvent

class DiscountWardropEvent : ObsalioEvent() {

    companion object {
        private var EVENT_CODE = "opx"
    }

    override fun eventCode(): String {
        return EVENT_CODE
    }
}
