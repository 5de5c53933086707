/*
 * Creates the OrderService by handing a Retrofit instance from its provider to the module's
 * orderService method. Retrofit is fetched only when get() runs, so the upstream provider decides
 * whether services share one client.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc;

import com.fendetra.modacruzv3.data.request.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provide {@link OrderService} instance
 */
public final class OrderDetailPagerModule_OrderServiceFactory implements Factory<OrderService> {
  private final OrderDetailPagerModule module;
  private final Provider<Retrofit> retrofitProvider;

  public OrderDetailPagerModule_OrderServiceFactory(OrderDetailPagerModule module,
                                                    Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    // There is no caching here: each call asks the module again, and a null service throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.orderService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderService> create(OrderDetailPagerModule module,
                                             Provider<Retrofit> retrofitProvider) {
    return new OrderDetailPagerModule_OrderServiceFactory(module, retrofitProvider);
  }
}
