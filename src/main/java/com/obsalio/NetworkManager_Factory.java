/*
 * Dagger factory that builds a NetworkManager from five providers. Each get() asks every provider
 * for a value, in constructor order, and hands the values to newInstance. Any caching comes from
 * the providers passed in, because the factory itself stores nothing but them. The static create
 * and newInstance methods let generated components build the factory, or the manager, without a
 * factory instance.
 */
package com.obsalio;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<PersistenceAdapter> persistenceAdapterProvider;

  private final Provider<NetworkAdapter> networkAdapterProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkManager.OnNetworkResponseListener> networkResponseListenerProvider;

  public NetworkManager_Factory(
      Provider<PersistenceAdapter> persistenceAdapterProvider,
      Provider<NetworkAdapter> networkAdapterProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<NetworkManager.OnNetworkResponseListener> networkResponseListenerProvider) {
    this.persistenceAdapterProvider = persistenceAdapterProvider;
    this.networkAdapterProvider = networkAdapterProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.gsonProvider = gsonProvider;
    this.networkResponseListenerProvider = networkResponseListenerProvider;
  }

  @Override
  public NetworkManager get() {
    // Every call reads each provider again, so providers that are not scoped give a new
    // collaborator to each NetworkManager built.
    return newInstance(persistenceAdapterProvider.get(), networkAdapterProvider.get(), stateManagerProvider.get(), gsonProvider.get(), networkResponseListenerProvider.get());
  }

  public static NetworkManager_Factory create(
      javax.inject.Provider<PersistenceAdapter> persistenceAdapterProvider,
      javax.inject.Provider<NetworkAdapter> networkAdapterProvider,
      javax.inject.Provider<StateManager> stateManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<NetworkManager.OnNetworkResponseListener> networkResponseListenerProvider) {
    return new NetworkManager_Factory(persistenceAdapterProvider, networkAdapterProvider, stateManagerProvider, gsonProvider, networkResponseListenerProvider);
  }

  /**
   * Four parameters are typed Object and cast when the constructor is called. An argument of the
   * wrong type fails here with a ClassCastException, not at compile time. Only the Gson parameter
   * is checked by the compiler.
   */
  public static NetworkManager newInstance(Object persistenceAdapter,
      Object networkAdapter, Object stateManager, Gson gson,
      Object networkResponseListener) {
    return new NetworkManager((PersistenceAdapter) persistenceAdapter, (NetworkAdapter) networkAdapter, (StateManager) stateManager, gson, (NetworkManager.OnNetworkResponseListener) networkResponseListener);
  }
}
