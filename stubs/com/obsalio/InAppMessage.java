// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A banner shown over the app: its title, text and picture (from the in-app action), how many
 * seconds it stays, and the action run when it is tapped.
 */
class InAppMessage {

    @SerializedName("content")
    private final JsonObject content;

    @SerializedName("id")
    private final String id;

    @SerializedName("instanceId")
    private final String instanceId;

    @SerializedName("action")
    private final JsonObject action;

    @SerializedName("expiration")
    private final Long expirationTime;

    InAppMessage(JsonObject content, String id, String instanceId, JsonObject action, Long expirationTime) {
        this.content = content == null ? new JsonObject() : content;
        this.id = id;
        this.instanceId = instanceId;
        this.action = action;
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

    String getTitle() {
        return content.has("title") ? content.get("title").getAsString() : null;
    }

    String getText() {
        return content.has("text") ? content.get("text").getAsString() : null;
    }

    String getPicturePath() {
        return content.has("img") ? content.get("img").getAsString() : null;
    }

    /** Seconds the message stays on screen; null when it stays until closed. */
    Long getTimeToLive() {
        return content.has("ttl") ? content.get("ttl").getAsLong() : null;
    }
}
