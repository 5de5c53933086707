package com.fendetra.modacruzv3.obsalio.events

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * Follow event identifying the followed user by id and name.
 */
class FollowEvent : ObsalioEvent() {

    companion object {
        private var EVENT_CODE = "szl"
    }

    /**
     * "eb" is the id and "ea" the name, the same order as the brand keys in BrandSearchEvent.
     */
    @SerializedName("eb")
    private var userId: String? = null

    @SerializedName("ea")
    private var userName: String? = null

    override fun eventCode(): String {
        return EVENT_CODE
    }

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }
}
/*
eb: [User Information]  Unique id of the user.
string/int

ea: [User Information]  Username/name of the user.
string/int

 */
