/*
 * Creates the GeneralService interface from a Retrofit instance through
 * ReturnProductModule.provideGeneralService. Each get() fetches Retrofit from its provider and
 * calls the module again, so this class holds no service object. A null from the module raises a
 * NullPointerException. The result is the GeneralService argument that the remote-data factory
 * takes.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReturnProductModule_ProvideGeneralServiceFactory implements Factory<GeneralService> {
  private final ReturnProductModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReturnProductModule_ProvideGeneralServiceFactory(ReturnProductModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    return Preconditions.checkNotNull(module.provideGeneralService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(ReturnProductModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReturnProductModule_ProvideGeneralServiceFactory(module, retrofitProvider);
  }
}
