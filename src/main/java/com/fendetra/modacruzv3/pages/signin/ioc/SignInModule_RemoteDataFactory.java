/*
 * Builds the sign-in Remote data source from two inputs. A LoginService and an
 * AccountSettingsService are pulled from separate Providers and passed to SignInModule.remoteData.
 * When those Providers are the matching SignInModule factories, each get() here fetches Retrofit
 * twice, once for each service.
 */
package com.fendetra.modacruzv3.pages.signin.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.LoginService;
import com.fendetra.modacruzv3.pages.signin.model.SignInDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_RemoteDataFactory implements Factory<SignInDataContract.Remote> {
  private final SignInModule module;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  public SignInModule_RemoteDataFactory(SignInModule module,
      Provider<LoginService> loginServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
  }

  @Override
  public SignInDataContract.Remote get() {
    // The login service provider runs first, then the account settings provider. If either one
    // throws, remoteData is never called. A null return is rejected by checkNotNull.
    return Preconditions.checkNotNull(module.remoteData(loginServiceProvider.get(), accountSettingsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInDataContract.Remote> create(SignInModule module,
      Provider<LoginService> loginServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    // Captures the module and both providers without touching them.
    return new SignInModule_RemoteDataFactory(module, loginServiceProvider, accountSettingsServiceProvider);
  }
}
