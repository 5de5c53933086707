/*
 * Lets a component obtain the pager adapter from OrderDetailPagerModule.orderDetailPagerAdapter()
 * through the Factory interface. Nothing is cached here, so each get() may yield a new adapter,
 * and a null one triggers a NullPointerException with the fixed message.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc;

import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.OrderDetailPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating an instance {@link OrderDetailPagerAdapter}
 */
public final class OrderDetailPagerModule_OrderDetailPagerAdapterFactory implements Factory<OrderDetailPagerAdapter> {

  private final OrderDetailPagerModule module;

  public OrderDetailPagerModule_OrderDetailPagerAdapterFactory(OrderDetailPagerModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailPagerAdapter get() {
    return Preconditions.checkNotNull(module.orderDetailPagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailPagerAdapter> create(OrderDetailPagerModule module) {
    return new OrderDetailPagerModule_OrderDetailPagerAdapterFactory(module);
  }
}
