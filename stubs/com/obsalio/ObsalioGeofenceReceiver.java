// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.GeofencingEvent;

import javax.inject.Inject;

/** Takes the geofence transitions that Play services sends and sends their events. */
public class ObsalioGeofenceReceiver extends BroadcastReceiver {

    @Inject
    LocationManager locationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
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
