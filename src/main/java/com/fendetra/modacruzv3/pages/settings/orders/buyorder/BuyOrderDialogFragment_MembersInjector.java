/*
 * Sets four fields of a BuyOrderDialogFragment: list adapter, linear layout manager, view-model
 * factory and scheduler. The providers are stored at construction, and injectMembers reads one
 * value from each and hands it to a public static setter. Code that already holds the values can
 * call those setters directly, without any provider, as a component does when it builds the values
 * itself.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.viewmodel.BuyOrderViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyOrderDialogFragment_MembersInjector implements MembersInjector<BuyOrderDialogFragment> {
  private final Provider<BuyOrderListAdapter> rvBuyAdapterProvider;

  private final Provider<LinearLayoutManager> rvLayoutManagerProvider;

  private final Provider<BuyOrderViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public BuyOrderDialogFragment_MembersInjector(
      Provider<BuyOrderListAdapter> rvBuyAdapterProvider,
      Provider<LinearLayoutManager> rvLayoutManagerProvider,
      Provider<BuyOrderViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.rvBuyAdapterProvider = rvBuyAdapterProvider;
    this.rvLayoutManagerProvider = rvLayoutManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<BuyOrderDialogFragment> create(
      Provider<BuyOrderListAdapter> rvBuyAdapterProvider,
      Provider<LinearLayoutManager> rvLayoutManagerProvider,
      Provider<BuyOrderViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new BuyOrderDialogFragment_MembersInjector(rvBuyAdapterProvider,
        rvLayoutManagerProvider, viewModelFactoryProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(BuyOrderDialogFragment instance) {
    // Fields are filled in a fixed order, adapter first and scheduler last; each get() runs before
    // its assignment, so an exception from one provider leaves the later fields unset.
    injectRvBuyAdapter(instance, rvBuyAdapterProvider.get());
    injectRvLayoutManager(instance, rvLayoutManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  /**
   * The static setters write the fragment's fields directly, so those fields must stay accessible
   * from this package; no null check is made here.
   */
  public static void injectRvBuyAdapter(BuyOrderDialogFragment instance,
      BuyOrderListAdapter rvBuyAdapter) {
    instance.rvBuyAdapter = rvBuyAdapter;
  }

  public static void injectRvLayoutManager(BuyOrderDialogFragment instance,
      LinearLayoutManager rvLayoutManager) {
    instance.rvLayoutManager = rvLayoutManager;
  }

  public static void injectViewModelFactory(BuyOrderDialogFragment instance,
      BuyOrderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(BuyOrderDialogFragment instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
