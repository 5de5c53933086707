// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A popup push kept until it is shown: its push ids, its action (web content) and when it
 * expires (milliseconds since the epoch; none means it does not expire).
 */
class Popup {

    @SerializedName("id")
    private final String id;

    @SerializedName("instanceId")
    private final String instanceId;

    @SerializedName("action")
    private final JsonObject action;

    @SerializedName("expiration")
    private final Long expirationTime;

    Popup(String id, String instanceId, JsonObject action, Long expirationTime) {
        this.id = id;
        this.instanceId = instanceId;
        this.action = action == null ? new JsonObject() : action;
        this.expirationTime = expirationTime;
    }

    String getId() {
        return id;
    }

    String getInstanceId() {
        return instanceId;
    }

    JsonObject getAction() {
        return action;
    }

    boolean isExpired() {
        return expirationTime != null && expirationTime > 0 && System.currentTimeMillis() > expirationTime;
    }

    /** A popup whose action says "show on home" is shown even while the app is in the background. */
    boolean canPopupOnHome() {
        return action.has("poh") && action.get("poh").getAsBoolean();
    }
}
