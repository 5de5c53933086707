/*
 * Supplies the remote data source of the buy-order contract by handing an OrderService from its
 * provider to the module's remoteData method. Every get() asks the module again; only the
 * OrderService underneath may be shared, depending on the provider passed in.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc;

import com.fendetra.modacruzv3.data.request.OrderService;
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyOrderModule_RemoteDataFactory implements Factory<BuyOrderDataContract.Remote> {
  private final BuyOrderModule module;

  private final Provider<OrderService> orderServiceProvider;

  public BuyOrderModule_RemoteDataFactory(BuyOrderModule module,
      Provider<OrderService> orderServiceProvider) {
    this.module = module;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public BuyOrderDataContract.Remote get() {
    // A null return from remoteData is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.remoteData(orderServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyOrderDataContract.Remote> create(BuyOrderModule module,
      Provider<OrderService> orderServiceProvider) {
    return new BuyOrderModule_RemoteDataFactory(module, orderServiceProvider);
  }
}
