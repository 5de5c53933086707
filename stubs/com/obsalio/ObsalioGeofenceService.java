// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.GeofencingEvent;

import javax.inject.Inject;

/** Handles a geofence transition handed to it as a service intent, as the receiver does. */
public class ObsalioGeofenceService extends IntentService {

    @Inject
    LocationManager locationManager;

    public ObsalioGeofenceService() {
        super("ObsalioGeofenceService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null || intent == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        component.inject(this);
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event != null) {
            locationManager.handleGeofenceTransition(event);
        }
    }
}
