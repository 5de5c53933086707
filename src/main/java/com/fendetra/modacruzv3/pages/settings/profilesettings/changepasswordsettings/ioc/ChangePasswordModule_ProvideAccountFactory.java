/*
 * Turns a Retrofit instance into an AccountSettingsService through
 * ChangePasswordModule.provideAccount and rejects a null result.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChangePasswordModule_ProvideAccountFactory
    implements Factory<AccountSettingsService> {
  private final ChangePasswordModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChangePasswordModule_ProvideAccountFactory(
      ChangePasswordModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsService get() {
    // Retrofit is read from its provider on each call, and the module is invoked each time.
    return Preconditions.checkNotNull(
        module.provideAccount(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(
      ChangePasswordModule module, Provider<Retrofit> retrofitProvider) {
    return new ChangePasswordModule_ProvideAccountFactory(module, retrofitProvider);
  }
}
