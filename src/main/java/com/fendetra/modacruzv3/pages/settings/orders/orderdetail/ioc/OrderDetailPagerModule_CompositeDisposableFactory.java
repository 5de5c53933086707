/*
 * Exposes OrderDetailPagerModule.compositeDisposable() through the Factory interface. Each get()
 * calls the module again with no caching, and a null return fails fast with a NullPointerException
 * carrying the fixed message. The null is not passed on to the factories that take a
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A {@link Factory} for creating an instance of {@link CompositeDisposable}
 */
public final class OrderDetailPagerModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {

  private final OrderDetailPagerModule module;

  public OrderDetailPagerModule_CompositeDisposableFactory(OrderDetailPagerModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(OrderDetailPagerModule module) {
    return new OrderDetailPagerModule_CompositeDisposableFactory(module);
  }
}
