/*
 * Dagger factory that creates a new Obsalio on each get() from the Context provider. Static create
 * and newInstance serve generated components.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a Obsalio from the application Context supplied by the provider.
 */
public final class Obsalio_Factory implements Factory<Obsalio> {
  private final Provider<Context> appContextProvider;

  public Obsalio_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  /**
   * Nothing is cached here, so every call builds a fresh Obsalio from whatever Context the
   * provider returns.
   */
  @Override
  public Obsalio get() {
    return newInstance(appContextProvider.get());
  }

  public static Obsalio_Factory create(Provider<Context> appContextProvider) {
    return new Obsalio_Factory(appContextProvider);
  }

  public static Obsalio newInstance(Context appContext) {
    return new Obsalio(appContext);
  }
}
