// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

/** The device's last known location. */
class EventLocation extends ObsalioEvent {

    @SerializedName("lat")
    private final double latitude;

    @SerializedName("lng")
    private final double longitude;

    EventLocation(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    @Override
    public String eventCode() {
        return "n:loc";
    }
}
