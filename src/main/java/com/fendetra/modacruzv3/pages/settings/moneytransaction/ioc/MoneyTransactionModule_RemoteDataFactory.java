/*
 * Assembles the Remote data source of MoneyTransactionAccountContract from three network services:
 * an OrderService, a ProfileService and an AccountSettingsService. These are the same types the
 * sibling factories in this package produce from Retrofit. Its output type, Remote, is what
 * UserProfileRepoFactory takes as its first input. Each get() asks all three providers and then
 * calls the module's remoteData once.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.OrderService;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.settings.moneytransaction.model.MoneyTransactionAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoneyTransactionModule_RemoteDataFactory
    implements Factory<MoneyTransactionAccountContract.Remote> {
  private final MoneyTransactionModule module;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  /**
   * Holds the AccountSettingsService provider. Its name follows the module method,
   * fendeTraConvertCoinService, that makes that service.
   */
  private final Provider<AccountSettingsService> fendeTraConvertCoinServiceProvider;

  public MoneyTransactionModule_RemoteDataFactory(MoneyTransactionModule module,
      Provider<OrderService> orderServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<AccountSettingsService> fendeTraConvertCoinServiceProvider) {
    this.module = module;
    this.orderServiceProvider = orderServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.fendeTraConvertCoinServiceProvider = fendeTraConvertCoinServiceProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public MoneyTransactionAccountContract.Remote get() {
    // The providers are read in order: order service, profile service, then account-settings
    // service. A null Remote from remoteData throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.remoteData(orderServiceProvider.get(), profileServiceProvider.get(), fendeTraConvertCoinServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoneyTransactionAccountContract.Remote> create(
      MoneyTransactionModule module, Provider<OrderService> orderServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<AccountSettingsService> fendeTraConvertCoinServiceProvider) {
    return new MoneyTransactionModule_RemoteDataFactory(module, orderServiceProvider, profileServiceProvider, fendeTraConvertCoinServiceProvider);
  }
}
