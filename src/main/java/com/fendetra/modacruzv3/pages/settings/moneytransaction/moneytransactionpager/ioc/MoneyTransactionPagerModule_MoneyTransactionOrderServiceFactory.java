/*
 * Produces the OrderService by passing a Retrofit instance from its provider to the module's
 * moneyTransactionOrderService method.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc;

import com.fendetra.modacruzv3.data.request.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MoneyTransactionPagerModule_MoneyTransactionOrderServiceFactory implements Factory<OrderService> {
  private final MoneyTransactionPagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MoneyTransactionPagerModule_MoneyTransactionOrderServiceFactory(
      MoneyTransactionPagerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    // Retrofit is fetched fresh on each call, and then the module builds the service. A null
    // result becomes a NullPointerException. Within the component, only the remote data factory
    // uses this service.
    return Preconditions.checkNotNull(
        module.moneyTransactionOrderService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderService> create(
      MoneyTransactionPagerModule module, Provider<Retrofit> retrofitProvider) {
    return new MoneyTransactionPagerModule_MoneyTransactionOrderServiceFactory(
        module, retrofitProvider);
  }
}
