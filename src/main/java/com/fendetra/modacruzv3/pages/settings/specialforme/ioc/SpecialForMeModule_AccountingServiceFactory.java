/*
 * Supplies AccountSettingsService to Dagger. On each get() it takes a Retrofit from the provider
 * and lets the module's accountingService method build the service from it. The static create
 * method wires the module and the provider together.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SpecialForMeModule_AccountingServiceFactory implements Factory<AccountSettingsService> {
  private final SpecialForMeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SpecialForMeModule_AccountingServiceFactory(
      SpecialForMeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsService get() {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of handing null to the injected field.
    return Preconditions.checkNotNull(
        module.accountingService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(
      SpecialForMeModule module, Provider<Retrofit> retrofitProvider) {
    return new SpecialForMeModule_AccountingServiceFactory(module, retrofitProvider);
  }
}
