/*
 * Produces an OrderService by passing one Retrofit instance from its provider to the module's
 * moneyTransactionOrderService method. The module and the provider are fixed at construction, and
 * each get() repeats the call.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc;

import com.fendetra.modacruzv3.data.request.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MoneyTransactionModule_MoneyTransactionOrderServiceFactory
    implements Factory<OrderService> {
  private final MoneyTransactionModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MoneyTransactionModule_MoneyTransactionOrderServiceFactory(MoneyTransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public OrderService get() {
    // A null from the module is rejected with a NullPointerException carrying this message, so
    // get() either returns a service or throws.
    return Preconditions.checkNotNull(
        module.moneyTransactionOrderService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderService> create(MoneyTransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MoneyTransactionModule_MoneyTransactionOrderServiceFactory(module, retrofitProvider);
  }
}
