/*
 * Produces the GeneralService from a Retrofit instance through the module's provideGeneralService
 * method. Retrofit is fetched and the module called on every get.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddProductModule_ProvideGeneralServiceFactory
    implements Factory<GeneralService> {
  private final AddProductModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddProductModule_ProvideGeneralServiceFactory(
      AddProductModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Same shape as the account and product service factories in this package; only the module
   * method and return type differ. A null result throws a NullPointerException carrying the
   * message below.
   */
  @Override
  public GeneralService get() {
    return Preconditions.checkNotNull(
        module.provideGeneralService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(
      AddProductModule module, Provider<Retrofit> retrofitProvider) {
    return new AddProductModule_ProvideGeneralServiceFactory(module, retrofitProvider);
  }
}
