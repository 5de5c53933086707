/*
 * Records a user id for a login on an ObsalioEvent; the id is given at construction, can be
 * replaced later, and is written by Gson under the key uid.
 */
package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class LoginEvent(userId: String?) : ObsalioEvent() {

    @SerializedName("uid")
    private var userId: String? = userId

    override fun eventCode(): String {
        return EVENT_CODE
    }

    companion object{
        private var EVENT_CODE = "n:cl"
    }

    /**
     * Takes only a non-null id, so it can replace the constructor's value but cannot reset it to
     * null.
     */
    fun setUserId(userId: String){
        this.userId = userId
    }

}
