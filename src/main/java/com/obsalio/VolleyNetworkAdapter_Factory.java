/*
 * Builds VolleyNetworkAdapter objects for Dagger from a single Context provider, and get() fetches
 * a Context on each call and constructs a new adapter with it.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolleyNetworkAdapter_Factory implements Factory<com.obsalio.VolleyNetworkAdapter> {
    private final Provider<Context> contextProvider;

    public VolleyNetworkAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public com.obsalio.VolleyNetworkAdapter get() {
        return new com.obsalio.VolleyNetworkAdapter(contextProvider.get());
    }

    public static VolleyNetworkAdapter_Factory create(Provider<Context> contextProvider) {
        return new VolleyNetworkAdapter_Factory(contextProvider);
    }

    /**
     * Builds an adapter from a Context already in hand, bypassing the provider.
     */
    public static com.obsalio.VolleyNetworkAdapter newInstance(Context context) {
        return new com.obsalio.VolleyNetworkAdapter(context);
    }
}
