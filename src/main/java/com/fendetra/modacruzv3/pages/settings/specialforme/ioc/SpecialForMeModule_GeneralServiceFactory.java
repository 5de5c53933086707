/*
 * Supplies GeneralService to Dagger by passing the Retrofit from the provider into the module's
 * generalService method. Every get() draws a Retrofit and calls the module again; create builds
 * the factory from the module and the provider.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SpecialForMeModule_GeneralServiceFactory implements Factory<GeneralService> {
  private final SpecialForMeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SpecialForMeModule_GeneralServiceFactory(
      SpecialForMeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    // A null from generalService becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.generalService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(
      SpecialForMeModule module, Provider<Retrofit> retrofitProvider) {
    return new SpecialForMeModule_GeneralServiceFactory(module, retrofitProvider);
  }
}
