/*
 * Creates a GeneralService for the home-page graph by passing Retrofit from its provider into
 * HomePageModule.generalService, and rejects a null result.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomePageModule_GeneralServiceFactory implements Factory<GeneralService> {
  private final HomePageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomePageModule_GeneralServiceFactory(
      HomePageModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    // Nothing keeps the result, so each get returns whatever a fresh module call yields. Sharing
    // one service needs caching outside this class.
    return Preconditions.checkNotNull(
        module.generalService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(
      HomePageModule module, Provider<Retrofit> retrofitProvider) {
    return new HomePageModule_GeneralServiceFactory(module, retrofitProvider);
  }
}
