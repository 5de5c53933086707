// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.annotations.SerializedName;

/** The device entered or left a watched region. */
class EventGeofence extends ObsalioEvent {

    @SerializedName("geofenceId")
    private final String geofenceId;

    @SerializedName("transition")
    private final String transition;

    private EventGeofence(String geofenceId, String transition) {
        this.geofenceId = geofenceId;
        this.transition = transition;
    }

    static EventGeofence instanceForEnter(String geofenceId) {
        return new EventGeofence(geofenceId, "enter");
    }

    static EventGeofence instanceForExit(String geofenceId) {
        return new EventGeofence(geofenceId, "exit");
    }

    @Override
    public String eventCode() {
        return "n:geo";
    }
}
