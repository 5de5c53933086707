/*
 * Builds StateManager objects for Dagger from three providers: Context, Storage and Gson. get()
 * resolves all three, in that order, on every call and passes them to the constructor, yielding a
 * new manager each time. create() packages providers into a factory, while newInstance() builds
 * from objects already in hand.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateManager_Factory implements Factory<StateManager> {
    private final Provider<Context> contextProvider;

    private final Provider<Storage> mStorageProvider;

    private final Provider<Gson> gsonProvider;

    public StateManager_Factory(
      Provider<Context> contextProvider,
      Provider<Storage> mStorageProvider,
      Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.mStorageProvider = mStorageProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public StateManager get() {
        return new StateManager(contextProvider.get(), mStorageProvider.get(), gsonProvider.get());
    }

    public static StateManager_Factory create(
      Provider<Context> contextProvider,
      Provider<Storage> mStorageProvider,
      Provider<Gson> gsonProvider) {
        return new StateManager_Factory(contextProvider, mStorageProvider, gsonProvider);
    }

    /**
     * Only the storage argument is untyped and cast, so anything that is not a Storage throws
     * ClassCastException here.
     */
    public static StateManager newInstance(Context context, Object storage, Gson gson) {
        return new StateManager(context, (Storage) storage, gson);
    }
}
