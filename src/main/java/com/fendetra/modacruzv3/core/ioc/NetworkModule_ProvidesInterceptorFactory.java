/*
 * Creates the OkHttp Interceptor by passing the Context from its provider to
 * NetworkModule.providesInterceptor, and throws NullPointerException if the module returns null.
 */
package com.fendetra.modacruzv3.core.ioc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesInterceptorFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The context is fetched on every get(). In DaggerCoreComponent this factory sits behind
    // DoubleCheck, so get() runs only on the first request for the interceptor.
    return Preconditions.checkNotNull(
        module.providesInterceptor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesInterceptorFactory(module, contextProvider);
  }
}
