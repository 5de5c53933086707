/*
 * Builds SQLitePersistenceAdapter objects for Dagger from a Context provider and a Gson provider.
 * get() asks both providers on every call and constructs a new adapter, so the adapter uses
 * whatever Context and Gson those providers return.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SQLitePersistenceAdapter_Factory implements Factory<SQLitePersistenceAdapter> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public SQLitePersistenceAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SQLitePersistenceAdapter get() {
        return new SQLitePersistenceAdapter(contextProvider.get(), gsonProvider.get());
    }

    public static SQLitePersistenceAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
        return new SQLitePersistenceAdapter_Factory(contextProvider, gsonProvider);
    }

    /**
     * Builds from ready objects without consulting any provider, and the parameters are already
     * typed, so nothing is cast.
     */
    public static SQLitePersistenceAdapter newInstance(Context context, Gson gson) {
        return new SQLitePersistenceAdapter(context, gson);
    }
}
