/*
 * Produces an AccountSettingsService for the home-page graph by giving a Retrofit instance from
 * its provider to HomePageModule.accountService on each get.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomePageModule_AccountServiceFactory
    implements Factory<AccountSettingsService> {
  private final HomePageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomePageModule_AccountServiceFactory(
      HomePageModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsService get() {
    // Retrofit is obtained on every call. A null service from the module raises a
    // NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.accountService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(
      HomePageModule module, Provider<Retrofit> retrofitProvider) {
    return new HomePageModule_AccountServiceFactory(module, retrofitProvider);
  }
}
