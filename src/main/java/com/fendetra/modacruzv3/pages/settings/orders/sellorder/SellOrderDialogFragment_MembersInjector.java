/*
 * Fills the four dependency fields of a SellOrderDialogFragment from providers that are stored
 * when this injector is constructed. injectMembers takes one value from each provider and passes
 * it to a static setter, which writes it straight into the fragment's field. This only works
 * because those fields are reachable from this package. The static setters can also be called on
 * their own to set a single field without going through a provider.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.viewmodel.SellOrderViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellOrderDialogFragment_MembersInjector implements MembersInjector<SellOrderDialogFragment> {
  private final Provider<SellOrderListAdapter> rvBuyAdapterProvider;

  private final Provider<LinearLayoutManager> rvLayoutManagerProvider;

  private final Provider<SellOrderViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SellOrderDialogFragment_MembersInjector(Provider<SellOrderListAdapter> rvBuyAdapterProvider,
      Provider<LinearLayoutManager> rvLayoutManagerProvider,
      Provider<SellOrderViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.rvBuyAdapterProvider = rvBuyAdapterProvider;
    this.rvLayoutManagerProvider = rvLayoutManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static entry point that does the same as the constructor, with the providers in the same
   * order.
   */
  public static MembersInjector<SellOrderDialogFragment> create(
      Provider<SellOrderListAdapter> rvBuyAdapterProvider,
      Provider<LinearLayoutManager> rvLayoutManagerProvider,
      Provider<SellOrderViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SellOrderDialogFragment_MembersInjector(
        rvBuyAdapterProvider, rvLayoutManagerProvider, viewModelFactoryProvider, schedulerProvider);
  }

  /**
   * Fields are set in a fixed order: adapter, layout manager, view-model factory, scheduler. If
   * one provider's get() throws, the fields before it stay set and the later ones keep their
   * previous values.
   */
  @Override
  public void injectMembers(SellOrderDialogFragment instance) {
    injectRvBuyAdapter(instance, rvBuyAdapterProvider.get());
    injectRvLayoutManager(instance, rvLayoutManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the fragment's rvBuyAdapter
   * field null.
   */
  public static void injectRvBuyAdapter(
      SellOrderDialogFragment instance, SellOrderListAdapter rvBuyAdapter) {
    instance.rvBuyAdapter = rvBuyAdapter;
  }

  public static void injectRvLayoutManager(
      SellOrderDialogFragment instance,
      LinearLayoutManager rvLayoutManager) {
    instance.rvLayoutManager = rvLayoutManager;
  }

  public static void injectViewModelFactory(
      SellOrderDialogFragment instance, SellOrderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other setters, this overwrites whatever scheduler the fragment already held.
   */
  public static void injectScheduler(
      SellOrderDialogFragment instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
