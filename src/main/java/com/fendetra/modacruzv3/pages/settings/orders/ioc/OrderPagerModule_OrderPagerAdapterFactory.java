/*
 * Adapts OrderPagerModule.orderPagerAdapter() to the Factory interface so a component can wrap it
 * in a caching provider. Each get() calls the module again, and a null result raises a
 * NullPointerException with the fixed message instead of reaching the activity.
 */
package com.fendetra.modacruzv3.pages.settings.orders.ioc;

import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 *
 * Provide implementation of {@link OrderPagerAdapter}
 */
public final class OrderPagerModule_OrderPagerAdapterFactory implements Factory<OrderPagerAdapter> {

  private final OrderPagerModule orderPagerModule;

  public OrderPagerModule_OrderPagerAdapterFactory(OrderPagerModule orderPagerModule) {
    this.orderPagerModule = orderPagerModule;
  }

  @Override
  public OrderPagerAdapter get() {
    return Preconditions.checkNotNull(orderPagerModule.orderPagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPagerAdapter> create(OrderPagerModule orderPagerModule) {
    return new OrderPagerModule_OrderPagerAdapterFactory(orderPagerModule);
  }
}
