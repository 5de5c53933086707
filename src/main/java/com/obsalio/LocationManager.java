/*
 * Registers the app's geofences with Google Play services and reports device location.
 * performOperations checks permission, the location setting and library availability, decides
 * whether geofences need refreshing, then connects a GoogleApiClient. onConnected fetches the last
 * known location if none is held and may report it as an event. It then either removes every
 * region registered through the shared PendingIntent and re-adds those from the app config, or
 * disconnects. When there are more regions than the active limit, only the nearest are registered,
 * plus a controller region around lastLocation whose exit, seen in handleGeofenceTransition,
 * starts the whole cycle again.
 */
package com.obsalio;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * As a singleton, one instance keeps shouldUpdateGeofences, lastLocation and the client between
 * calls. It is also the connection callback for the GoogleApiClient it builds, so onConnected
 * continues the work that performOperations started.
 */
@Singleton
class LocationManager
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request id of the controller region. handleGeofenceTransition compares exit ids against it
     * to tell the controller apart from app regions, so no app region id may equal it.
     */
    private static final String OBSALIO_CONTROLLER_GEOFENCE_REQUEST_ID = "netmeraGeofenceRequestId313";
    private static final int LOITERING_DELAY = 20 * 1000;
    /**
     * Passed to setNotificationResponsiveness, so Play services may deliver a transition up to 20
     * 000 ms late.
     */
    private static final int NOTIFICATION_RESPONSIVENESS = 20 * 1000;
    /**
     * Upper bound for setActiveGeofenceLimit. When regions are trimmed, one of these slots is kept
     * free for the controller region, so app regions never exceed 99.
     */
    private static final int DEFAULT_ACTIVE_GEOFENCE_LIMIT = 100;

    private final StateManager stateManager;
    private final EventSender eventSender;
    private Context context;
    /**
     * Built on the first connect and reused by later connect and disconnect calls.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Shared by every add and by removeGeofences. Removal by PendingIntent drops all regions
     * registered with it, controller region included.
     */
    private final PendingIntent pendingIntentGeofence;

    /**
     * Rewritten by each performOperations call. onConnected reads it to choose between refreshing
     * geofences and disconnecting at once.
     */
    private boolean shouldUpdateGeofences;
    /**
     * Always between 1 and 100, because setActiveGeofenceLimit rejects other values.
     */
    private int activeGeofenceLimit = DEFAULT_ACTIVE_GEOFENCE_LIMIT;

    /**
     * Centre for sorting regions and for the controller region. Cleared on every disconnect, so it
     * only lasts one connection unless a geofence event sets it first.
     */
    @Nullable
    private Location lastLocation;

    @Inject
    LocationManager(Context context, StateManager stateManager, EventSender eventSender) {
        this.stateManager = stateManager;
        this.eventSender = eventSender;
        this.context = context;

        // The same request code and receiver intent give the same PendingIntent each time. That
        // lets removeGeofences find regions added by an earlier instance.
        this.pendingIntentGeofence = PendingIntent.getBroadcast(context,
                313, new Intent(context, ObsalioGeofenceReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Called once connect succeeds. It runs two independent steps: a location fetch when none is
     * known, then either a geofence refresh or a disconnect.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(Bundle bundle) {
        // Captured once, so both asynchronous callbacks use the same config.
        final AppConfig appConfig = stateManager.getAppConfig();

        // Skipped when handleGeofenceTransition has already stored the triggering location, so a
        // controller-exit restart centres on the exit point.
        if (lastLocation == null) {
            LocationServices.getFusedLocationProviderClient(context)
                    .getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location locationFuture) {
                            if (locationFuture != null) {
                                // The task result is the stored value, so it does not depend on
                                // the client still being connected.
                                setAndSaveLastLocation(locationFuture);

                                // A location event is sent only when location history is enabled
                                // in the config; sendLocationEvent gets the value just stored.
                                if (appConfig.isLocationHistoryEnabled()) {
                                    sendLocationEvent(lastLocation);
                                }
                            }
                        }
                    });
        }

        // The removal below starts without waiting for the location task, so addGeofences can sort
        // and build a controller region only if lastLocation has already arrived.
        if (shouldUpdateGeofences) {
                removeGeofencesFromPlayServices(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // If removal fails, nothing is added and no disconnect is made
                                // here.
                                if (task.isSuccessful()) {
                                    List<ObsalioGeofence> obsalioGeofences = appConfig.getGeofences();
                                    // With an empty config, the removal alone leaves no regions
                                    // registered.
                                    if (obsalioGeofences.isEmpty()) {
                                        // Task finished.
                                        disconnectFromGooglePlayServices();
                                    } else {
                                        addGeofences(obsalioGeofences);
                                    }
                                }
                            }
                        }
                );
        } else {
            disconnectFromGooglePlayServices();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only logged; a later performOperations call connects again.
        Obsalio.logger().d("Google play services connection suspended!");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Obsalio.logger().d("Google play services connection failed!");
    }

    /**
     * Entry point. It returns after logging unless permission is granted, location is on and the
     * Play services location library is present.
     */
    void performOperations(Context context, boolean shouldUpdateGeofences) {
        if (!ObsalioUtils.doesHaveLocationPermission(context) || !ObsalioUtils.isLocationSettingOn(context)
                || !ObsalioUtils.isLocationLibraryAvailable()) {
            Obsalio.logger().d("Could not perform location operations. Check following requirements:\n" +
                    "- App has location permission\n" +
                    "- Device's location services is on\n" +
                    "- Google play location library is included in app dependencies");
            return;
        }

        // A controller region registered earlier forces a refresh even when the caller passed
        // false.
        this.shouldUpdateGeofences = shouldUpdateGeofences || stateManager.getHasControllerGeofence();

        // When neither geofences nor location history are needed, no connection is opened at all.
        if (!this.shouldUpdateGeofences && !stateManager.getAppConfig().isLocationHistoryEnabled()) {
            return;
        }

        connectToGooglePlayServices(context);
    }

    /**
     * Events with an error code or with no triggering regions are logged and dropped.
     */
    void handleGeofenceTransition(GeofencingEvent geofencingEvent) {
        if (geofencingEvent.hasError()) {
            Obsalio.logger().d("Geofence transition failure!\nReason: " +
                    geofencingEvent.getErrorCode());
            return;
        }

        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
        if (triggeringGeofences == null || triggeringGeofences.isEmpty()) {
            Obsalio.logger().d("Geofence transition failure!\nReason: No matching geofence!");
            return;
        }

        // Stored before any restart, so the following onConnected skips its own fetch and sorts
        // around this point.
        setAndSaveLastLocation(geofencingEvent.getTriggeringLocation());

        int transition = geofencingEvent.getGeofenceTransition();

        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            for (Geofence geofence : triggeringGeofences) {
                Obsalio.logger().d("Send geofence ENTER event for id = " + geofence.getRequestId());
                eventSender.sendRequestEvent(EventGeofence.instanceForEnter(geofence.getRequestId()));
            }
        } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            // Every triggering region is still visited, so app regions that exit in the same event
            // still get EXIT events. The restart runs at most once, after the loop.
            boolean hasControllerOnce = false;
            for (Geofence geofence : triggeringGeofences) {
                if (TextUtils.equals(geofence.getRequestId(), OBSALIO_CONTROLLER_GEOFENCE_REQUEST_ID)) {
                    Obsalio.logger().d("Exited controller region. Restarting geofence monitoring!");
                    hasControllerOnce = true;
                } else {
                    Obsalio.logger().d("Send geofence EXIT event for id = " + geofence.getRequestId());
                    eventSender.sendRequestEvent(EventGeofence.instanceForExit(geofence.getRequestId()));
                }
            }

            if (hasControllerOnce) {
                // Passing true forces all regions to be removed and the nearest set to be re-added
                // around the new lastLocation.
                performOperations(context, true);
            }
        }
    }

    /**
     * The context argument is used only when the client is first built; later calls reuse that
     * client.
     */
    private void connectToGooglePlayServices(Context context) {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }

        googleApiClient.connect();
    }

    private void disconnectFromGooglePlayServices() {
        // Cleared even when no client exists, so the next connection fetches a fresh location
        // unless a geofence event supplies one.
        lastLocation = null;

        if (googleApiClient == null) {
            return;
        }

        googleApiClient.disconnect();
    }

    private void sendLocationEvent(Location location) {
        if (location != null) {
            Obsalio.logger().d("Send location event.\n" + location.toString());
            eventSender.sendRequestEvent(new EventLocation(location));
        }
    }

    /**
     * Example: 150 regions with limit 100 are sorted, cut to 99, and joined by a controller
     * region, 100 in all. With limit 30, 30 regions plus the controller are added. With 80 regions
     * and limit 100, nothing is trimmed and no controller is built. If lastLocation is null, the
     * first regions in config order are kept and no controller is made.
     */
    private void addGeofences(List<ObsalioGeofence> obsalioGeofences) {
        sortGeofencesAccordingToTheDistanceToLastLocation(obsalioGeofences);

        if (obsalioGeofences.size() > activeGeofenceLimit) {
            Obsalio.logger().d("Select nearest %d regions among total %d regions.",
                    activeGeofenceLimit, obsalioGeofences.size());

            // subList is a view over the sorted list, so the region count drops to the limit, but
            // at most 99 so the controller region still fits within 100.
            obsalioGeofences = obsalioGeofences.subList(0,
                    Math.min(activeGeofenceLimit, DEFAULT_ACTIVE_GEOFENCE_LIMIT - 1));

            // Region around the current location; leaving it restarts monitoring with the nearest regions.
            GeofencingRequest controllerRequest =
                    createControllerGeofence(obsalioGeofences);

            // The stored flag records whether a controller region was registered;
            // performOperations later reads it to force a refresh.
            if (controllerRequest != null) {
                addGeofenceToPlayServices(controllerRequest);
                stateManager.putHasControllerGeofence(true);
            } else {
                stateManager.putHasControllerGeofence(false);
            }
        }

        List<Geofence> googlePlayGeofences = new ArrayList<>();
        for (ObsalioGeofence obsalioGeofence : obsalioGeofences) {
            googlePlayGeofences.add(
                    new Geofence.Builder()
                            .setRequestId(obsalioGeofence.getId())
                            .setCircularRegion(
                                    obsalioGeofence.getLatitude(),
                                    obsalioGeofence.getLongitude(),
                                    obsalioGeofence.getRadius()
                            )
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setTransitionTypes(
                                    Geofence.GEOFENCE_TRANSITION_ENTER |
                                            Geofence.GEOFENCE_TRANSITION_EXIT
                            )
                            .setNotificationResponsiveness(NOTIFICATION_RESPONSIVENESS)
                            .setLoiteringDelay(LOITERING_DELAY)
                            .build());
        }

        // Guards against sending an empty request to Play services.
        if (googlePlayGeofences.size() == 0) {
            return;
        }

        // INITIAL_TRIGGER_ENTER makes regions that already contain the device report ENTER right
        // after registration.
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(googlePlayGeofences)
                .build();

        addGeofenceToPlayServices(geofencingRequest);
    }

    /**
     * Returns null when no location is known.
     */
    @Nullable
    private GeofencingRequest createControllerGeofence(List<ObsalioGeofence> obsalioGeofences) {
        if (lastLocation == null) {
            Obsalio.logger().d("Controller region cannot be created because location is not known!");
            return null;
        }

        // The radius is the largest gap between lastLocation and the edge of any kept region.
        // Example: a region 500 m away with radius 100 gives 400, and one 2000 m away with radius
        // 300 gives 1700, so the radius is 1700. Float.MIN_VALUE is the smallest positive float,
        // so if every gap is zero the radius stays tiny but positive.
        float maxDistance = Float.MIN_VALUE;
        for (ObsalioGeofence obsalioGeofence : obsalioGeofences) {
            // A temporary Location used only to carry coordinates into distanceTo.
            Location location = new Location("");
            location.setLatitude(obsalioGeofence.getLatitude());
            location.setLongitude(obsalioGeofence.getLongitude());

            float diff = Math.abs(lastLocation.distanceTo(location) - obsalioGeofence.getRadius());

            if (diff > maxDistance) {
                maxDistance = diff;
            }
        }

        Geofence controllerGeofence = new Geofence.Builder()
                .setRequestId(OBSALIO_CONTROLLER_GEOFENCE_REQUEST_ID)
                .setCircularRegion(
                        lastLocation.getLatitude(),
                        lastLocation.getLongitude(),
                        maxDistance
                )
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();

        return new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(controllerGeofence)
                .build();
    }

    /**
     * Sorts in place, ascending by the absolute gap between lastLocation and each region's edge.
     * Being 50 m inside a region ranks the same as being 50 m outside. Example: A is 300 m away
     * with radius 100 (gap 200) and B is 150 m away with radius 200 (gap 50), so B comes first.
     * The list is left unsorted when no location is known.
     */
    private void sortGeofencesAccordingToTheDistanceToLastLocation(List<ObsalioGeofence> obsalioGeofences) {
        if (lastLocation == null) {
            Obsalio.logger().d("Geofence regions cannot be sorted because location is not known!");
            return;
        }

        Collections.sort(obsalioGeofences, new Comparator<ObsalioGeofence>() {
            @Override
            public int compare(ObsalioGeofence o1, ObsalioGeofence o2) {
                Location location1 = new Location("");
                location1.setLatitude(o1.getLatitude());
                location1.setLongitude(o1.getLongitude());

                Location location2 = new Location("");
                location2.setLatitude(o2.getLatitude());
                location2.setLongitude(o2.getLongitude());

                float distance1 = Math.abs(lastLocation.distanceTo(location1) - o1.getRadius());
                float distance2 = Math.abs(lastLocation.distanceTo(location2) - o2.getRadius());

                if (distance1 > distance2) {
                    return 1;
                } else if (distance1 < distance2) {
                    return -1;
                }

                return 0;
            }
        });
    }

    /**
     * Null is ignored so that a missing triggering location does not erase the known one. The
     * value is persisted as "latitude,longitude", for example "41.0,29.0".
     */
    private void setAndSaveLastLocation(@Nullable Location location) {
        if (location != null) {
            lastLocation = location;
            stateManager.setLastGeoLocation(lastLocation.getLatitude() + "," + lastLocation.getLongitude());
        }
    }

    /**
     * A successful add disconnects the client. A failed task or a thrown exception is only logged,
     * and the client stays connected.
     */
    @VisibleForTesting
    @SuppressLint("MissingPermission")
    void addGeofenceToPlayServices(GeofencingRequest geofencingRequest) {
        try {
            LocationServices.getGeofencingClient(context)
                    .addGeofences(geofencingRequest, pendingIntentGeofence)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void v) {
                            // Task finished.
                            disconnectFromGooglePlayServices();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Obsalio.logger().d("Geofences could not be added. \n" + e.toString());
                        }
                    });
        } catch (Exception e) {
            Obsalio.logger().d("Geofence monitoring cannot be started. \n" + e.toString());
        }
    }

    /**
     * The listener gets both success and failure. If the call itself throws, the listener is never
     * invoked.
     */
    @VisibleForTesting
    void removeGeofencesFromPlayServices(OnCompleteListener onCompleteListener) {
        try {
            LocationServices.getGeofencingClient(context)
                    .removeGeofences(pendingIntentGeofence)
                    .addOnCompleteListener(onCompleteListener);
        } catch (Exception e) {
            Obsalio.logger().d("Geofence monitoring cannot be removed. \n" + e.toString());
        }
    }

    /**
     * Reads the last location through the older FusedLocationApi with googleApiClient. Any
     * exception is logged and turned into null.
     */
    @VisibleForTesting
    @SuppressLint("MissingPermission")
    @Nullable
    Location getLastLocationFromGooglePlayServices() {
        try {
            return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        } catch (Exception e) {
            Obsalio.logger().d("Last location cannot be got. \n" + e.toString());
        }

        return null;
    }

    void setActiveGeofenceLimit(int activeGeofenceLimit) {
        // Out-of-range values such as 0 or 150 are logged and ignored, and the previous limit is
        // kept.
        if (activeGeofenceLimit < 1 || activeGeofenceLimit > DEFAULT_ACTIVE_GEOFENCE_LIMIT) {
            Obsalio.logger().d("Geofence active limit must be between 1 and " + DEFAULT_ACTIVE_GEOFENCE_LIMIT);
            return;
        }

        this.activeGeofenceLimit = activeGeofenceLimit;
    }
}
