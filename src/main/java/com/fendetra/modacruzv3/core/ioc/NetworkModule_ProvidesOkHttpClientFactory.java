/*
 * Builds the OkHttpClient by fetching the interceptor, the cache and the context from their
 * providers and passing them to NetworkModule.providesOkHttpClient. A null result throws
 * NullPointerException with the message below. The providers are held and resolved only inside
 * get(), so constructing this factory creates none of the three objects.
 */
package com.fendetra.modacruzv3.core.ioc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<Interceptor> interceptorProvider;
  private final Provider<Cache> cacheProvider;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(
      NetworkModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<Cache> cacheProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so when neither is built yet the interceptor is
    // created before the cache.
    return Preconditions.checkNotNull(
        module.providesOkHttpClient(
            interceptorProvider.get(), cacheProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<Cache> cacheProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(
        module, interceptorProvider, cacheProvider, contextProvider);
  }
}
