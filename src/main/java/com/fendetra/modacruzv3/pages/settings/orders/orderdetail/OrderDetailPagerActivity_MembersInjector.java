/*
 * Fills the three injectable fields of an OrderDetailPagerActivity from providers fixed at
 * construction. injectMembers pulls one value from each provider, in the order view-model factory,
 * scheduler, adapter, and writes each straight into the matching field of the activity. The static
 * inject methods let a component set one field on its own.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.viewmodel.OrderDetailPagerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPagerActivity_MembersInjector implements MembersInjector<OrderDetailPagerActivity> {
  private final Provider<OrderDetailPagerViewModelFactory> viewModelFactoryProvider;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<OrderDetailPagerAdapter> orderDetailPagerAdapterProvider;

  public OrderDetailPagerActivity_MembersInjector(Provider<OrderDetailPagerViewModelFactory> viewModelFactoryProvider, Provider<Scheduler> schedulerProvider, Provider<OrderDetailPagerAdapter> orderDetailPagerAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderDetailPagerAdapterProvider = orderDetailPagerAdapterProvider;
  }

  public static MembersInjector<OrderDetailPagerActivity> create(Provider<OrderDetailPagerViewModelFactory> viewModelFactoryProvider, Provider<Scheduler> schedulerProvider, Provider<OrderDetailPagerAdapter> orderDetailPagerAdapterProvider) {
    return new OrderDetailPagerActivity_MembersInjector(viewModelFactoryProvider, schedulerProvider, orderDetailPagerAdapterProvider);
  }

  @Override
  public void injectMembers(OrderDetailPagerActivity instance) {
    // Each provider is queried on every injectMembers call, so whether two activities share an
    // instance depends on the providers passed to create.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectOrderDetailPagerAdapter(instance, orderDetailPagerAdapterProvider.get());
  }

  /**
   * The field is assigned directly, so it must not be private and must be visible in this package.
   * No null check is made here, and a null argument simply leaves the field null.
   */
  public static void injectViewModelFactory(OrderDetailPagerActivity instance,
                                            OrderDetailPagerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(OrderDetailPagerActivity instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectOrderDetailPagerAdapter(OrderDetailPagerActivity instance,
                                                   OrderDetailPagerAdapter orderDetailPagerAdapter) {
    instance.orderDetailPagerAdapter = orderDetailPagerAdapter;
  }
}
