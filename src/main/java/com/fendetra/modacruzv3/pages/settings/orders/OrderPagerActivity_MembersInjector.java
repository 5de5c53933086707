/*
 * Fills the adapter field of an OrderPagerActivity with a value taken from a Provider, so the
 * activity gets its pager adapter after it is created instead of through a constructor.
 */
package com.fendetra.modacruzv3.pages.settings.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPagerActivity_MembersInjector implements MembersInjector<OrderPagerActivity> {
  private final Provider<OrderPagerAdapter> adapterProvider;

  public OrderPagerActivity_MembersInjector(Provider<OrderPagerAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<OrderPagerActivity> create(
      Provider<OrderPagerAdapter> adapterProvider) {
    return new OrderPagerActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(OrderPagerActivity instance) {
    // Each call asks the provider again, so whether the adapter is shared depends on the provider
    // passed in.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(OrderPagerActivity instance, OrderPagerAdapter adapter) {
    instance.adapter = adapter;
  }
}
