// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** A button on a notification: its id, title, icon name and action. */
public class ObsalioInteractiveAction {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String actionTitle;

    @SerializedName("icon")
    private String actionIconName;

    @SerializedName("action")
    private JsonObject action;

    String getId() {
        return id;
    }

    String getActionTitle() {
        return actionTitle;
    }

    String getActionIconName() {
        return actionIconName;
    }

    JsonObject getAction() {
        return action;
    }
}
