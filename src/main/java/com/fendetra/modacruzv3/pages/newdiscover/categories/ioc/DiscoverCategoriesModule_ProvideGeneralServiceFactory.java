/*
 * Follows the same shape as the discover-service factory but for GeneralService. get() takes a
 * Retrofit from its provider, passes it to DiscoverCategoriesModule.provideGeneralService, and
 * returns whatever that method builds without keeping it.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverCategoriesModule_ProvideGeneralServiceFactory implements Factory<GeneralService> {
  private final DiscoverCategoriesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DiscoverCategoriesModule_ProvideGeneralServiceFactory(DiscoverCategoriesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    // checkNotNull turns a null module result into a NullPointerException when the service is
    // resolved.
    return Preconditions.checkNotNull(module.provideGeneralService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(DiscoverCategoriesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DiscoverCategoriesModule_ProvideGeneralServiceFactory(module, retrofitProvider);
  }
}
