/*
 * Assembles the Retrofit instance from three providers: the OkHttpClient, the Gson converter
 * factory and the RxJava2 call adapter factory, which NetworkModule.providesRetrofit combines.
 * Nothing is resolved until get() runs; then each dependency is fetched from its provider, which
 * in DaggerCoreComponent may in turn build the client's own interceptor and cache. A null from the
 * module raises NullPointerException instead of reaching Retrofit's callers.
 */
package com.fendetra.modacruzv3.core.ioc;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public NetworkModule_ProvidesRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is asked first, so a first request for Retrofit creates the whole HTTP
    // client chain before Gson is touched.
    return Preconditions.checkNotNull(
        module.providesRetrofit(
            clientProvider.get(),
            gsonConverterFactoryProvider.get(),
            rxJava2CallAdapterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(
        module, clientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }
}
