/*
 * Fills the locationManager field of an ObsalioReceiverLocationMode for Dagger. create builds an
 * injector around a LocationManager provider. Each injectMembers call reads one value from that
 * provider and passes it to the static injectLocationManager, which stores it on the receiver.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObsalioReceiverLocationMode_MembersInjector
    implements MembersInjector<ObsalioReceiverLocationMode> {
  private final Provider<LocationManager> locationManagerProvider;

  public ObsalioReceiverLocationMode_MembersInjector(
      Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<ObsalioReceiverLocationMode> create(
      Provider<LocationManager> locationManagerProvider) {
    return new ObsalioReceiverLocationMode_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioReceiverLocationMode instance) {
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(
      ObsalioReceiverLocationMode instance, Object locationManager) {
    // Because the argument arrives as Object, the cast here throws ClassCastException if it is not
    // a LocationManager.
    instance.locationManager = (LocationManager) locationManager;
  }
}
