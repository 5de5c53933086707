/*
 * Wraps a GeneralService in the home Remote data source by passing it to HomeModule.remoteData on
 * every get, and rejects a null result. The service comes from its own provider, and
 * HomeModule_GeneralServiceFactory in this package produces that type from Retrofit.
 */
package com.fendetra.modacruzv3.pages.home.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.pages.home.model.HomeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_RemoteDataFactory implements Factory<HomeDataContract.Remote> {
  private final HomeModule module;

  private final Provider<GeneralService> generalServiceProvider;

  public HomeModule_RemoteDataFactory(
      HomeModule module, Provider<GeneralService> generalServiceProvider) {
    this.module = module;
    this.generalServiceProvider = generalServiceProvider;
  }

  @Override
  public HomeDataContract.Remote get() {
    // The service is fetched inside this call, so any failure while building it surfaces from this
    // get.
    return Preconditions.checkNotNull(
        module.remoteData(generalServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeDataContract.Remote> create(
      HomeModule module, Provider<GeneralService> generalServiceProvider) {
    return new HomeModule_RemoteDataFactory(module, generalServiceProvider);
  }
}
