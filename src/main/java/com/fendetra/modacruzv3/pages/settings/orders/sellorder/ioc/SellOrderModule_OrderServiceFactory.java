/*
 * Turns a Retrofit instance from its provider into an OrderService by calling the module's
 * orderService method. Each get() reads the provider and calls the module again, and nothing is
 * kept between calls.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc;

import com.fendetra.modacruzv3.data.request.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SellOrderModule_OrderServiceFactory implements Factory<OrderService> {
  private final SellOrderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SellOrderModule_OrderServiceFactory(SellOrderModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Retrofit is fetched first and then passed in. A null OrderService from the module throws a
   * NullPointerException with the message.
   */
  @Override
  public OrderService get() {
    return Preconditions.checkNotNull(
        module.orderService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderService> create(SellOrderModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SellOrderModule_OrderServiceFactory(module, retrofitProvider);
  }
}
