/*
 * Assigns the LocationManager dependency of an ObsalioGeofenceReceiver. create stores a provider.
 * injectMembers asks that provider for a LocationManager on every call and passes it to the static
 * injectLocationManager, which writes the receiver's field.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObsalioGeofenceReceiver_MembersInjector
    implements MembersInjector<ObsalioGeofenceReceiver> {
  private final Provider<LocationManager> locationManagerProvider;

  public ObsalioGeofenceReceiver_MembersInjector(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<ObsalioGeofenceReceiver> create(
      Provider<LocationManager> locationManagerProvider) {
    return new ObsalioGeofenceReceiver_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioGeofenceReceiver instance) {
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(
      ObsalioGeofenceReceiver instance, Object locationManager) {
    // The parameter is declared as Object, so the cast here throws ClassCastException for any
    // value that is not a LocationManager.
    instance.locationManager = (LocationManager) locationManager;
  }
}
