/*
 * Creates the OrderService by calling the module's orderService method with the Retrofit that its
 * provider returns at the time get is invoked.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc;

import com.fendetra.modacruzv3.data.request.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UpdateCargoModule_OrderServiceFactory implements Factory<OrderService> {
  private final UpdateCargoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UpdateCargoModule_OrderServiceFactory(UpdateCargoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    // Each get repeats both the provider lookup and the module call, and a null service is turned
    // into a NullPointerException here.
    return Preconditions.checkNotNull(module.orderService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderService> create(UpdateCargoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UpdateCargoModule_OrderServiceFactory(module, retrofitProvider);
  }
}
