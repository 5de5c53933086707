/*
 * Attribute-free event; only the code from eventCode() distinguishes it.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.obsalio.ObsalioEvent

class PointEvent : ObsalioEvent() {
    override fun eventCode() = EVENT_CODE

    companion object {
        private var EVENT_CODE = "rpj"
    }
}
