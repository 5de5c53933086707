/*
 * Supplies the SplashContract.Remote data source by collecting three Retrofit-backed services
 * (general, login and account settings) from their providers and passing them to
 * SplashModule.remoteData.
 */
package com.fendetra.modacruzv3.pages.splash.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.data.request.LoginService;
import com.fendetra.modacruzv3.pages.splash.model.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModule_RemoteDataFactory implements Factory<SplashContract.Remote> {
  private final SplashModule module;

  private final Provider<GeneralService> generalServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  // In the component this is filled from accountServiceProvider, whose name differs from this
  // field's name.
  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  public SplashModule_RemoteDataFactory(SplashModule module,
      Provider<GeneralService> generalServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    this.module = module;
    this.generalServiceProvider = generalServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
  }

  @Override
  public SplashContract.Remote get() {
    // Arguments are evaluated left to right, so the general, login and account settings services
    // are fetched in that order, and each of them asks for Retrofit in turn. If any provider
    // throws, the module is never called, and a null remote source throws NullPointerException.
    return Preconditions.checkNotNull(module.remoteData(generalServiceProvider.get(), loginServiceProvider.get(), accountSettingsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Holds references only, so no service is made until get runs.
  public static Factory<SplashContract.Remote> create(SplashModule module,
      Provider<GeneralService> generalServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    return new SplashModule_RemoteDataFactory(module, generalServiceProvider, loginServiceProvider, accountSettingsServiceProvider);
  }
}
