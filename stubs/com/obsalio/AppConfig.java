// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Obsalio settings, as the config request answers them: the version, how often the
 * behaviour alarm runs (seconds), location history and the geofences to watch.
 */
class AppConfig {

    @SerializedName("version")
    private int version;

    @SerializedName("cei")
    private long cacheExpirationInterval = 24 * 60 * 60;

    @SerializedName("lhe")
    private boolean locationHistoryEnabled;

    @SerializedName("hwp")
    private boolean hideWebViewProgress;

    @SerializedName("geofences")
    private List<ObsalioGeofence> geofences;

    int getVersion() {
        return version;
    }

    long getCacheExpirationInterval() {
        return cacheExpirationInterval;
    }

    boolean isLocationHistoryEnabled() {
        return locationHistoryEnabled;
    }

    boolean isHideWebViewProgress() {
        return hideWebViewProgress;
    }

    List<ObsalioGeofence> getGeofences() {
        return geofences == null ? new ArrayList<ObsalioGeofence>() : new ArrayList<>(geofences);
    }
}
