/*
 * Produces the SellOrderDataContract.Remote by passing an OrderService, the type that
 * SellOrderModule_OrderServiceFactory returns, into the module's remoteData method. Nothing is
 * cached, so each get() goes through the provider and the module once more.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc;

import com.fendetra.modacruzv3.data.request.OrderService;
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.model.SellOrderDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SellOrderModule_RemoteDataFactory implements Factory<SellOrderDataContract.Remote> {
  private final SellOrderModule module;

  private final Provider<OrderService> orderServiceProvider;

  public SellOrderModule_RemoteDataFactory(SellOrderModule module,
      Provider<OrderService> orderServiceProvider) {
    this.module = module;
    this.orderServiceProvider = orderServiceProvider;
  }

  /**
   * The module must not return null: Preconditions.checkNotNull throws a NullPointerException with
   * the message in that case. Any exception from the provider's get() reaches the caller before
   * the module is called.
   */
  @Override
  public SellOrderDataContract.Remote get() {
    return Preconditions.checkNotNull(
        module.remoteData(orderServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SellOrderDataContract.Remote> create(SellOrderModule module,
      Provider<OrderService> orderServiceProvider) {
    return new SellOrderModule_RemoteDataFactory(module, orderServiceProvider);
  }
}
