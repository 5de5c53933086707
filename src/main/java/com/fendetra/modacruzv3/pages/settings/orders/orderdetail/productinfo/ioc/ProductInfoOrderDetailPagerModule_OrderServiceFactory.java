/*
 * Creates the OrderService network interface by giving the module a Retrofit instance.
 * OrderService is the first input that the remote data factory combines.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc;

import com.fendetra.modacruzv3.data.request.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Method to provide Order Service using Dagger
 */
public final class ProductInfoOrderDetailPagerModule_OrderServiceFactory implements Factory<OrderService> {
  private final ProductInfoOrderDetailPagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductInfoOrderDetailPagerModule_OrderServiceFactory(ProductInfoOrderDetailPagerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    // Each get calls the module again with whatever Retrofit the provider returns; a null service
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.orderService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderService> create(ProductInfoOrderDetailPagerModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductInfoOrderDetailPagerModule_OrderServiceFactory(module, retrofitProvider);
  }
}
