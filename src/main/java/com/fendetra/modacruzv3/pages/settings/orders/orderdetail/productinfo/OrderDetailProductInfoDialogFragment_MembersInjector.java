/*
 * Fills the two dependency fields of an OrderDetailProductInfoDialogFragment through Dagger's
 * MembersInjector contract. The instance holds one provider per field. injectMembers asks each
 * provider for a value and hands it to a static setter, which writes straight into the fragment's
 * field, so those fields must stay visible to this package.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.viewmodel.ProductInfoViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Class implementing Members Injection Code*/
public final class OrderDetailProductInfoDialogFragment_MembersInjector implements MembersInjector<OrderDetailProductInfoDialogFragment> {
  /**
   * Read again on every injectMembers call, so whether fragments share one factory depends on how
   * this provider is bound.
   */
  private final Provider<ProductInfoViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public OrderDetailProductInfoDialogFragment_MembersInjector(Provider<ProductInfoViewModelFactory> viewModelFactoryProvider, Provider<Scheduler> schedulerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<OrderDetailProductInfoDialogFragment> create(Provider<ProductInfoViewModelFactory> viewModelFactoryProvider, Provider<Scheduler> schedulerProvider) {
    return new OrderDetailProductInfoDialogFragment_MembersInjector(viewModelFactoryProvider, schedulerProvider);
  }

  /**
   * Sets viewModelFactory before scheduler; if the scheduler provider throws, the fragment keeps a
   * factory but no scheduler.
   */
  @Override
  public void injectMembers(OrderDetailProductInfoDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can inject it without building a provider.
   */
  public static void injectViewModelFactory(OrderDetailProductInfoDialogFragment instance, ProductInfoViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(OrderDetailProductInfoDialogFragment instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
