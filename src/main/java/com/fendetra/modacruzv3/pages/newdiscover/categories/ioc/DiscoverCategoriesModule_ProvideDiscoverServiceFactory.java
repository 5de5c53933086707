/*
 * Turns a Retrofit instance into a DiscoverService through
 * DiscoverCategoriesModule.provideDiscoverService. The Retrofit provider is asked on every get()
 * and the result is not cached here, so repeated calls may build separate service objects.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverCategoriesModule_ProvideDiscoverServiceFactory implements Factory<DiscoverService> {
  private final DiscoverCategoriesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DiscoverCategoriesModule_ProvideDiscoverServiceFactory(DiscoverCategoriesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiscoverService get() {
    // A null service from the module fails immediately with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideDiscoverService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverService> create(DiscoverCategoriesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DiscoverCategoriesModule_ProvideDiscoverServiceFactory(module, retrofitProvider);
  }
}
