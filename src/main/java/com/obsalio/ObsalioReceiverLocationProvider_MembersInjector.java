/*
 * Injects a LocationManager into an ObsalioReceiverLocationProvider through Dagger's
 * MembersInjector contract. The injector built by create keeps one provider. injectMembers draws a
 * fresh value from it on every call and hands it to the static injectLocationManager for the
 * assignment.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObsalioReceiverLocationProvider_MembersInjector
    implements MembersInjector<ObsalioReceiverLocationProvider> {
  private final Provider<LocationManager> locationManagerProvider;

  public ObsalioReceiverLocationProvider_MembersInjector(
      Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<ObsalioReceiverLocationProvider> create(
      Provider<LocationManager> locationManagerProvider) {
    return new ObsalioReceiverLocationProvider_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioReceiverLocationProvider instance) {
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(
      ObsalioReceiverLocationProvider instance, Object locationManager) {
    // The Object parameter is cast to LocationManager, so passing a value of any other type fails
    // at runtime with ClassCastException.
    instance.locationManager = (LocationManager) locationManager;
  }
}
