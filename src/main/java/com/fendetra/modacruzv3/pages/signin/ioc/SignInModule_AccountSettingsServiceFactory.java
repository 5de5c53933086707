/*
 * Produces an AccountSettingsService for Dagger. It takes the Retrofit instance from its provider
 * and passes it to SignInModule.accountSettingsService. Nothing is cached, so every get() fetches
 * Retrofit and calls the module method again.
 */
package com.fendetra.modacruzv3.pages.signin.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignInModule_AccountSettingsServiceFactory implements Factory<AccountSettingsService> {
  private final SignInModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SignInModule_AccountSettingsServiceFactory(SignInModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsService get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive a null service.
    return Preconditions.checkNotNull(module.accountSettingsService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(SignInModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SignInModule_AccountSettingsServiceFactory(module, retrofitProvider);
  }
}
