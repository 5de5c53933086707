/*
 * Produces the OkHttp response Cache by handing the provider's Context to
 * NetworkModule.providesOkhttpCache. The Context is looked up only when get() runs, and a null
 * result from the module throws NullPointerException.
 */
package com.fendetra.modacruzv3.core.ioc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvidesOkhttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesOkhttpCacheFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // This is the cache instance that DaggerCoreComponent's cached provider hands to the
    // OkHttpClient factory.
    return Preconditions.checkNotNull(
        module.providesOkhttpCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesOkhttpCacheFactory(module, contextProvider);
  }
}
