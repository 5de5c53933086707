// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.util.Log;

/** The SDK's log: written to logcat under the "Obsalio" tag while logging is on. */
public final class ObsalioLogger {

    private static final String TAG = "Obsalio";
    private boolean enabled;

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void d(String message, Object... args) {
        if (enabled) {
            Log.d(TAG, args.length == 0 ? message : String.format(message, args));
        }
    }

    public void json(String json) {
        if (enabled) {
            Log.d(TAG, String.valueOf(json));
        }
    }
}
