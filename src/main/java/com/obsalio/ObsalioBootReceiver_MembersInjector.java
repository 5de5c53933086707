/*
 * Sets the locationManager field of an ObsalioBootReceiver through Dagger's MembersInjector
 * interface. create wraps a LocationManager provider; each injectMembers call asks that provider
 * for one value and passes it to the static injectLocationManager, which does the assignment.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObsalioBootReceiver_MembersInjector implements MembersInjector<ObsalioBootReceiver> {
  private final Provider<LocationManager> locationManagerProvider;

  public ObsalioBootReceiver_MembersInjector(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<ObsalioBootReceiver> create(
      Provider<LocationManager> locationManagerProvider) {
    return new ObsalioBootReceiver_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioBootReceiver instance) {
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(
      ObsalioBootReceiver instance, Object locationManager) {
    // The argument is typed Object and cast here, so a value that is not a LocationManager throws
    // ClassCastException.
    instance.locationManager = (LocationManager) locationManager;
  }
}
