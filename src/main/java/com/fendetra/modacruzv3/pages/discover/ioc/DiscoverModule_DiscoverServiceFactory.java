/*
 * Creates the DiscoverService by taking a Retrofit instance from its provider and handing it to
 * the module's discoverService method. A null result is rejected with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.discover.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverModule_DiscoverServiceFactory implements Factory<DiscoverService> {
  private final DiscoverModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DiscoverModule_DiscoverServiceFactory(DiscoverModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiscoverService get() {
    // Retrofit is fetched inside get(), not in the constructor, so this factory can exist before
    // any Retrofit does. Each call fetches it again.
    return Preconditions.checkNotNull(
        module.discoverService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverService> create(DiscoverModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DiscoverModule_DiscoverServiceFactory(module, retrofitProvider);
  }
}
