/*
 * Exposes the CompositeDisposable from OrderPagerModule through the Factory interface. Each get()
 * calls the module's compositeDisposable() again with no caching, and if the module returns null
 * it throws a NullPointerException carrying the fixed message.
 */
package com.fendetra.modacruzv3.pages.settings.orders.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A {@link Factory} implementation for creating a {@link CompositeDisposable}
 */
public final class OrderPagerModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {

  private final OrderPagerModule orderPagerModule;

  public OrderPagerModule_CompositeDisposableFactory(OrderPagerModule orderPagerModule) {
    this.orderPagerModule = orderPagerModule;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(orderPagerModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(OrderPagerModule orderPagerModule) {
    return new OrderPagerModule_CompositeDisposableFactory(orderPagerModule);
  }
}
