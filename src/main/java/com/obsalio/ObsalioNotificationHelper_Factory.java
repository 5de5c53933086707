/*
 * Creates ObsalioNotificationHelper instances for Dagger. get takes a Context, StateManager and
 * Gson from the stored providers and passes them to newInstance, which calls the constructor. The
 * factory keeps no instance, so each get call returns a new helper.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ObsalioNotificationHelper from three providers, calling each provider once per get.
 */
public final class ObsalioNotificationHelper_Factory implements Factory<ObsalioNotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ObsalioNotificationHelper_Factory(
      Provider<Context> contextProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObsalioNotificationHelper get() {
    return newInstance(contextProvider.get(), stateManagerProvider.get(), gsonProvider.get());
  }

  public static ObsalioNotificationHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<Gson> gsonProvider) {
    return new ObsalioNotificationHelper_Factory(
        contextProvider, stateManagerProvider, gsonProvider);
  }

  /**
   * stateManager is typed Object and cast here, so any argument other than a StateManager throws
   * ClassCastException.
   */
  public static ObsalioNotificationHelper newInstance(
      Context context, Object stateManager, Gson gson) {
    return new ObsalioNotificationHelper(context, (StateManager) stateManager, gson);
  }
}
