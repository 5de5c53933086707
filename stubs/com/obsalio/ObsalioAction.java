// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

/** What a push or a button does when it is opened; its kind is the action's "type". */
class ObsalioAction {

    static final String TYPE_DEEP_LINK = "deeplink";
    static final String TYPE_WEB_CONTENT = "web";
    static final String TYPE_OPEN_APP = "open";

    private final String type;

    ObsalioAction(@NonNull JsonObject actionJson) {
        type = actionJson.has("type") ? actionJson.get("type").getAsString() : TYPE_OPEN_APP;
    }

    String getType() {
        return type;
    }
}
