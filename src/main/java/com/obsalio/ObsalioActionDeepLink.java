/*
 * An action built from JSON that may carry a deep link parsed from its "uri" member. getDeepLink
 * returns null when that member is absent.
 */
package com.obsalio;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

class ObsalioActionDeepLink extends ObsalioAction {

    private final static String DEEP_LINK = "uri";

    private Uri deepLink;

    ObsalioActionDeepLink(@NonNull JsonObject actionJson) {
        super(actionJson);

        if (actionJson.has(DEEP_LINK)) {
            deepLink = Uri.parse(actionJson.get(DEEP_LINK).getAsString());
        }
    }

    Uri getDeepLink() {
        return deepLink;
    }

}
