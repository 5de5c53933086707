// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio.events;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

/** A user signed in. */
public class ObsalioEventLogin extends ObsalioEvent {

    @SerializedName("uid")
    private final String userId;

    public ObsalioEventLogin(String userId) {
        this.userId = userId;
    }

    @Override
    public String eventCode() {
        return "n:lg";
    }
}
