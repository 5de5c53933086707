/*
 * Turns a Retrofit instance into an AccountSettingsService through the module's
 * provideAccountService method. Retrofit is fetched from its provider and the module is called
 * anew on every get, so whether one service is shared depends on how this factory is used.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddProductModule_ProvideAccountServiceFactory
    implements Factory<AccountSettingsService> {
  private final AddProductModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddProductModule_ProvideAccountServiceFactory(
      AddProductModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null service from the module throws a NullPointerException with the message below.
   */
  @Override
  public AccountSettingsService get() {
    return Preconditions.checkNotNull(
        module.provideAccountService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(
      AddProductModule module, Provider<Retrofit> retrofitProvider) {
    return new AddProductModule_ProvideAccountServiceFactory(module, retrofitProvider);
  }
}
