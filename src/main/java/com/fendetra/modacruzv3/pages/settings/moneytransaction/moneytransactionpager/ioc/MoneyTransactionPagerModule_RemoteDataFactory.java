/*
 * Builds the MoneyTransactionPagerContract.Remote data source from three services: an
 * OrderService, a ProfileService and an AccountSettingsService. Each is taken from its own
 * provider and passed to the module's remoteData method. In the component each of the three
 * providers is cached, so building this source creates each service at most once.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.OrderService;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model.MoneyTransactionPagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoneyTransactionPagerModule_RemoteDataFactory implements Factory<MoneyTransactionPagerContract.Remote> {
  private final MoneyTransactionPagerModule module;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  /**
   * Supplies the AccountSettingsService, which is the third remoteData argument.
   */
  private final Provider<AccountSettingsService> fendeTraConvertCoinServiceProvider;

  public MoneyTransactionPagerModule_RemoteDataFactory(
      MoneyTransactionPagerModule module,
      Provider<OrderService> orderServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<AccountSettingsService> fendeTraConvertCoinServiceProvider) {
    this.module = module;
    this.orderServiceProvider = orderServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.fendeTraConvertCoinServiceProvider = fendeTraConvertCoinServiceProvider;
  }

  @Override
  public MoneyTransactionPagerContract.Remote get() {
    // Java evaluates the arguments left to right, so on a cold component the order, profile and
    // account settings services are built in that order. Each one fetches Retrofit from the
    // CoreComponent, and a failure in one stops the later ones from being built. A null remote
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.remoteData(
            orderServiceProvider.get(),
            profileServiceProvider.get(),
            fendeTraConvertCoinServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoneyTransactionPagerContract.Remote> create(
      MoneyTransactionPagerModule module,
      Provider<OrderService> orderServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<AccountSettingsService> fendeTraConvertCoinServiceProvider) {
    return new MoneyTransactionPagerModule_RemoteDataFactory(
        module,
        orderServiceProvider,
        profileServiceProvider,
        fendeTraConvertCoinServiceProvider);
  }
}
