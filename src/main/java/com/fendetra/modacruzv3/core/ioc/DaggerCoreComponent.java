/*
 * Builds the shared object graph from four modules and hands out the context, Retrofit, Picasso,
 * SharedPreferences and Scheduler instances. The Builder requires an AppModule and creates default
 * Network, Image and Storage modules when none are given; the constructor then wires every
 * provider once in initialize. Each provider is wrapped in DoubleCheck, so its object is made on
 * the first request and the same instance is returned afterwards. Building one object pulls its
 * dependencies through the providers it was handed: Retrofit pulls the OkHttpClient, which in turn
 * pulls the interceptor, the cache and the context.
 */
package com.fendetra.modacruzv3.core.ioc;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerCoreComponent implements CoreComponent {
  private Provider<Context> providesContextProvider;

  private Provider<Interceptor> providesInterceptorProvider;

  private Provider<Cache> providesOkhttpCacheProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<GsonConverterFactory> providesGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> providesRxJavaCallAdapterFactoryProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<OkHttp3Downloader> providesOkhttp3DownloaderProvider;

  private Provider<Picasso> providesPicassoProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * The builder's modules are captured by the factories during initialize; the builder itself is
   * not kept by the component.
   */
  private DaggerCoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures a field's current value. A provider must be
   * assigned before it is passed to a later factory, so moving the interceptor or cache assignment
   * below the client assignment would hand the client factory null providers.
   */
  private void initialize(final Builder builder) {

    this.providesContextProvider =
        DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule));

    this.providesInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesInterceptorFactory.create(
                builder.networkModule, providesContextProvider));

    this.providesOkhttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkhttpCacheFactory.create(
                builder.networkModule, providesContextProvider));

    // The client receives the single cached interceptor, cache and context instances, so Retrofit
    // and Picasso end up sharing them.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpClientFactory.create(
                builder.networkModule,
                providesInterceptorProvider,
                providesOkhttpCacheProvider,
                providesContextProvider));

    this.providesGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));

    this.providesGsonConverterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesGsonConverterFactoryFactory.create(
                builder.networkModule, providesGsonProvider));

    this.providesRxJavaCallAdapterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesRxJavaCallAdapterFactoryFactory.create(builder.networkModule));

    this.providesRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesRetrofitFactory.create(
                builder.networkModule,
                providesOkHttpClientProvider,
                providesGsonConverterFactoryProvider,
                providesRxJavaCallAdapterFactoryProvider));

    // The Picasso downloader is given the same OkHttpClient instance that Retrofit uses, because
    // both take providesOkHttpClientProvider.
    this.providesOkhttp3DownloaderProvider =
        DoubleCheck.provider(
            ImageModule_ProvidesOkhttp3DownloaderFactory.create(
                builder.imageModule, providesOkHttpClientProvider));

    this.providesPicassoProvider =
        DoubleCheck.provider(
            ImageModule_ProvidesPicassoFactory.create(
                builder.imageModule, providesContextProvider, providesOkhttp3DownloaderProvider));

    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesSharedPreferencesFactory.create(
                builder.storageModule, providesContextProvider));

    // Like the context, the scheduler comes from the caller-supplied AppModule rather than from a
    // default module.
    this.schedulerProvider =
        DoubleCheck.provider(AppModule_SchedulerFactory.create(builder.appModule));
  }

  /**
   * Each accessor delegates to a cached provider, so repeated calls return the same instance; the
   * first call to retrofit() builds the whole network chain.
   */
  @Override
  public Context context() {
    return providesContextProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return providesRetrofitProvider.get();
  }

  @Override
  public Picasso picasso() {
    return providesPicassoProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return providesSharedPreferencesProvider.get();
  }

  @Override
  public Scheduler scheduler() {
    return schedulerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private StorageModule storageModule;

    private ImageModule imageModule;

    private Builder() {}

    /**
     * Only AppModule is required. build() throws IllegalStateException if appModule(...) was never
     * called, while the other three modules fall back to new instances.
     */
    public CoreComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      return new DaggerCoreComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so passing null cannot be used
     * to clear a module back to its default.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }
  }
}
