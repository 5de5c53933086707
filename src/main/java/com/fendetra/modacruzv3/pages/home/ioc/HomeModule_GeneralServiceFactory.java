/*
 * Produces a GeneralService by passing a Retrofit instance from its provider to HomeModule's
 * generalService method on each get, and rejects a null result.
 */
package com.fendetra.modacruzv3.pages.home.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeModule_GeneralServiceFactory implements Factory<GeneralService> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_GeneralServiceFactory(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    // The Retrofit provider is asked again on every call, so what the module receives depends on
    // that provider rather than on any state held here.
    return Preconditions.checkNotNull(
        module.generalService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeModule_GeneralServiceFactory(module, retrofitProvider);
  }
}
