/*
 * Injects a LocationManager into an ObsalioGeofenceService. The instance built by create keeps one
 * provider. injectMembers fetches a value from it each time and delegates to the static
 * injectLocationManager, which assigns the service's field.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObsalioGeofenceService_MembersInjector
    implements MembersInjector<ObsalioGeofenceService> {
  private final Provider<LocationManager> locationManagerProvider;

  public ObsalioGeofenceService_MembersInjector(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<ObsalioGeofenceService> create(
      Provider<LocationManager> locationManagerProvider) {
    return new ObsalioGeofenceService_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioGeofenceService instance) {
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(
      ObsalioGeofenceService instance, Object locationManager) {
    // The Object argument is cast to LocationManager, so passing another type fails with
    // ClassCastException instead of a compile error.
    instance.locationManager = (LocationManager) locationManager;
  }
}
