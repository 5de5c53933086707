/*
 * Cart view event carrying the cart subtotal under "er" and the item count under "ec", both
 * nullable constructor properties.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class ViewCartEvent(
        @SerializedName("er") var subTotal: Double?,
        @SerializedName("ec") var itemCount: Int?
) :
        ObsalioEvent() {

    override fun eventCode() = EVENT_CODE

    companion object {
        private var EVENT_CODE = "n:vt"
    }
}
