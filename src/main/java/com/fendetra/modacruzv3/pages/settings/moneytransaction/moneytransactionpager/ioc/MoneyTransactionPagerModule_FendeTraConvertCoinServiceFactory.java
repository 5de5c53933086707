/*
 * Turns a Retrofit instance into an AccountSettingsService through the module's
 * fendeTraConvertCoinService method, taking Retrofit from the provider given at construction.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MoneyTransactionPagerModule_FendeTraConvertCoinServiceFactory
    implements Factory<AccountSettingsService> {
  private final MoneyTransactionPagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MoneyTransactionPagerModule_FendeTraConvertCoinServiceFactory(
      MoneyTransactionPagerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsService get() {
    // Retrofit is pulled from the provider on every get(), before the module call. A null service
    // throws NullPointerException with the message below. The component wraps this factory in
    // DoubleCheck, so there it runs only once.
    return Preconditions.checkNotNull(
        module.fendeTraConvertCoinService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(
      MoneyTransactionPagerModule module, Provider<Retrofit> retrofitProvider) {
    return new MoneyTransactionPagerModule_FendeTraConvertCoinServiceFactory(
        module, retrofitProvider);
  }
}
