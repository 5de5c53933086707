// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.annotations.SerializedName;

/** A popup or in-app message was closed. */
class EventPopupDismiss extends ObsalioEvent {

    @SerializedName("pushId")
    private String pushId;

    @SerializedName("pushInstanceId")
    private String pushInstanceId;

    EventPopupDismiss(String pushId, String pushInstanceId) {
        this.pushId = pushId;
        this.pushInstanceId = pushInstanceId;
    }

    @Override
    public String eventCode() {
        return "n:ppd";
    }
}
