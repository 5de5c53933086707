/*
 * Supplies the OrderService by passing the Retrofit instance from its provider to the module's
 * orderService method. The component wraps this factory in DoubleCheck, so within one component
 * the module builds the service only once.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc;

import com.fendetra.modacruzv3.data.request.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BuyOrderModule_OrderServiceFactory implements Factory<OrderService> {
  private final BuyOrderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BuyOrderModule_OrderServiceFactory(BuyOrderModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    // Retrofit is fetched before the module runs; a null result ends in NullPointerException.
    return Preconditions.checkNotNull(module.orderService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderService> create(BuyOrderModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BuyOrderModule_OrderServiceFactory(module, retrofitProvider);
  }
}
