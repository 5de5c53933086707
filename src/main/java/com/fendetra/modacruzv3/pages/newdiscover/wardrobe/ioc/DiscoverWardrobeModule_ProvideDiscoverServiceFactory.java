/*
 * Turns a Retrofit instance into the DiscoverService by passing it to the module's
 * provideDiscoverService method. The result has the type that
 * DiscoverWardrobeModule_RemotePersonDataFactory takes as its discoverServiceProvider.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverWardrobeModule_ProvideDiscoverServiceFactory implements Factory<DiscoverService> {
  private final DiscoverWardrobeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DiscoverWardrobeModule_ProvideDiscoverServiceFactory(DiscoverWardrobeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiscoverService get() {
    // Retrofit is resolved per call, and a null DiscoverService throws NullPointerException with
    // this message instead of being returned.
    return Preconditions.checkNotNull(module.provideDiscoverService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and the provider only, so no Retrofit is requested until get().
   */
  public static Factory<DiscoverService> create(DiscoverWardrobeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DiscoverWardrobeModule_ProvideDiscoverServiceFactory(module, retrofitProvider);
  }
}
