/*
 * Turns the Retrofit instance into an AccountSettingsService through AddressModule.provideAccount.
 * Both the remote address source and the remote invoice source take this service.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressModule_ProvideAccountFactory implements Factory<AccountSettingsService> {
  private final AddressModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddressModule_ProvideAccountFactory(AddressModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsService get() {
    // The Retrofit instance is fetched on each get() and passed to the module. A null service
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideAccount(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(AddressModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AddressModule_ProvideAccountFactory(module, retrofitProvider);
  }
}
