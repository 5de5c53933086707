// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.annotations.SerializedName;

/** A push (or one of its buttons or carousel items) was opened. */
class EventPushOpen extends ObsalioEvent {

    @SerializedName("pushId")
    private String pushId;

    @SerializedName("pushInstanceId")
    private String pushInstanceId;

    @SerializedName("buttonId")
    private String buttonId;

    EventPushOpen(String pushId) {
        this(pushId, null, null);
    }

    EventPushOpen(String pushId, String pushInstanceId) {
        this(pushId, pushInstanceId, null);
    }

    EventPushOpen(String pushId, String pushInstanceId, String buttonId) {
        this.pushId = pushId;
        this.pushInstanceId = pushInstanceId;
        this.buttonId = buttonId;
    }

    @Override
    public String eventCode() {
        return "n:opn";
    }
}
