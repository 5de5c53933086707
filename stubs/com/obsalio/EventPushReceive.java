// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.annotations.SerializedName;

/** A push arrived on the device. */
class EventPushReceive extends ObsalioEvent {

    @SerializedName("pushId")
    private String pushId;

    EventPushReceive(String pushId) {
        this.pushId = pushId;
    }

    @Override
    public String eventCode() {
        return "n:rcv";
    }
}
