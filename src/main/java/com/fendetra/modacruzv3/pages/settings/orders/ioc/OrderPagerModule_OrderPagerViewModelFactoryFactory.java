/*
 * Supplies an OrderPagerViewModelFactory by passing a CompositeDisposable from a second provider
 * into the module's orderPagerViewModelFactory method. The factory holds the module and that
 * provider but resolves neither until get() runs, so a disposable is fetched on every call unless
 * the provider itself caches.
 */
package com.fendetra.modacruzv3.pages.settings.orders.ioc;

import com.fendetra.modacruzv3.pages.settings.orders.viewmodel.OrderPagerViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Provide implementation of {@link OrderPagerViewModelFactory}
 */
public final class OrderPagerModule_OrderPagerViewModelFactoryFactory implements Factory<OrderPagerViewModelFactory> {
  private final OrderPagerModule orderPagerModule;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OrderPagerModule_OrderPagerViewModelFactoryFactory(OrderPagerModule orderPagerModule,
                                                            Provider<CompositeDisposable> compositeDisposableProvider) {
    this.orderPagerModule = orderPagerModule;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OrderPagerViewModelFactory get() {
    // The disposable is obtained first and passed straight into the module. A null view-model
    // factory from the module then fails with a NullPointerException.
    return Preconditions.checkNotNull(orderPagerModule.orderPagerViewModelFactory(compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPagerViewModelFactory> create(OrderPagerModule orderPagerModule,
                                                           Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrderPagerModule_OrderPagerViewModelFactoryFactory(orderPagerModule, compositeDisposableProvider);
  }
}
