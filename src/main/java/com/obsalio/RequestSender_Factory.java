/*
 * Builds RequestSender objects for Dagger: get() pulls a StateManager and a NetworkRequester from
 * the stored providers and hands them to the constructor, so every call makes a new sender.
 * create() wraps providers in a factory, while newInstance() skips providers and builds from ready
 * objects.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestSender_Factory implements Factory<RequestSender> {
    private final Provider<StateManager> stateManagerProvider;

    private final Provider<NetworkRequester> networkingProvider;

    public RequestSender_Factory(
      Provider<StateManager> stateManagerProvider,
      Provider<NetworkRequester> networkingProvider) {
        this.stateManagerProvider = stateManagerProvider;
        this.networkingProvider = networkingProvider;
    }

    @Override
    public RequestSender get() {
        return new RequestSender(stateManagerProvider.get(), networkingProvider.get());
    }

    public static RequestSender_Factory create(
      Provider<StateManager> stateManagerProvider,
      Provider<NetworkRequester> networkingProvider) {
        return new RequestSender_Factory(stateManagerProvider, networkingProvider);
    }

    /**
     * Both arguments arrive untyped and are cast, so passing an object of another type throws
     * ClassCastException at runtime.
     */
    public static RequestSender newInstance(Object stateManager, Object networkRequester) {
        return new RequestSender((StateManager) stateManager, (NetworkRequester) networkRequester);
    }
}
