/*
 * Supplies an AccountSettingsService by passing the Retrofit instance from its provider to
 * SplashModule.accountService on each get.
 */
package com.fendetra.modacruzv3.pages.splash.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModule_AccountServiceFactory implements Factory<AccountSettingsService> {
  private final SplashModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SplashModule_AccountServiceFactory(SplashModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsService get() {
    // Nothing is cached here, so each get builds a new service unless the factory is wrapped, as
    // the component does with DoubleCheck; a null result throws NullPointerException and is never
    // returned.
    return Preconditions.checkNotNull(module.accountService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static entry point used by the component; it only stores the references.
  public static Factory<AccountSettingsService> create(SplashModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SplashModule_AccountServiceFactory(module, retrofitProvider);
  }
}
