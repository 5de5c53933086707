/*
 * Registration event carrying a user id under key "uid". The id is set at construction, may be
 * null there, and can be replaced later through setUserId.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class RegisterEvent(@SerializedName("uid") private var userId: String?) : ObsalioEvent() {

    override fun eventCode() = EVENT_CODE

    fun setUserId(userId: String) {
        this.userId = userId
    }

    companion object {
        private var EVENT_CODE = "n:rg"
    }
}
