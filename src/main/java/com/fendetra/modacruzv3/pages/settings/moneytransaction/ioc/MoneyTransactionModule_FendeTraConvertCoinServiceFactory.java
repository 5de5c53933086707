/*
 * Holds the module and a Retrofit provider, taken from the constructor or from the static create
 * method, and repeats the module call on each get(). RemoteDataFactory in this package takes a
 * Provider of AccountSettingsService under the same fendeTraConvertCoinService name.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies an AccountSettingsService by handing the Retrofit instance from the provider to
 * fendeTraConvertCoinService.
 */
public final class MoneyTransactionModule_FendeTraConvertCoinServiceFactory
    implements Factory<AccountSettingsService> {
  private final MoneyTransactionModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MoneyTransactionModule_FendeTraConvertCoinServiceFactory(MoneyTransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public AccountSettingsService get() {
    // The Retrofit provider is read first, and then the module method runs. A null result throws a
    // NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.fendeTraConvertCoinService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(MoneyTransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MoneyTransactionModule_FendeTraConvertCoinServiceFactory(module, retrofitProvider);
  }
}
