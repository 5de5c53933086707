/*
 * Combines a CheckoutService and an OrderService into the UpdateCargoDataContract.Remote returned
 * by the module's remoteData method. Both services come from providers that are only consulted
 * inside get, so this factory can be built before either service exists.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc;

import com.fendetra.modacruzv3.data.request.CheckoutService;
import com.fendetra.modacruzv3.data.request.OrderService;
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateCargoModule_RemoteDataFactory implements Factory<UpdateCargoDataContract.Remote> {
  private final UpdateCargoModule module;

  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<OrderService> orderServiceProvider;

  public UpdateCargoModule_RemoteDataFactory(UpdateCargoModule module,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<OrderService> orderServiceProvider) {
    this.module = module;
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public UpdateCargoDataContract.Remote get() {
    // The checkout service is fetched before the order service, and the module must return a
    // non-null value or a NullPointerException with the message below is thrown.
    return Preconditions.checkNotNull(module.remoteData(checkoutServiceProvider.get(), orderServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateCargoDataContract.Remote> create(UpdateCargoModule module,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<OrderService> orderServiceProvider) {
    return new UpdateCargoModule_RemoteDataFactory(module, checkoutServiceProvider, orderServiceProvider);
  }
}
