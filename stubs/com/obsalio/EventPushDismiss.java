// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.annotations.SerializedName;

/** A push notification was swiped away. */
class EventPushDismiss extends ObsalioEvent {

    @SerializedName("pushId")
    private String pushId;

    EventPushDismiss(String pushId) {
        this.pushId = pushId;
    }

    @Override
    public String eventCode() {
        return "n:dis";
    }
}
