/*
 * Sets the view-model factory, scheduler and layout manager of a BuyOrderRateDialogFragment. The
 * providers are stored at construction and read once per injectMembers call. Each value goes to a
 * public static setter that assigns the matching field, and code that already holds the values can
 * use those setters without a provider.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.rateviewmodel.RateBuyOrderViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyOrderRateDialogFragment_MembersInjector implements MembersInjector<BuyOrderRateDialogFragment> {
  private final Provider<RateBuyOrderViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<LinearLayoutManager> provideLayoutManagerProvider;

  public BuyOrderRateDialogFragment_MembersInjector(
      Provider<RateBuyOrderViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<LinearLayoutManager> provideLayoutManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.provideLayoutManagerProvider = provideLayoutManagerProvider;
  }

  public static MembersInjector<BuyOrderRateDialogFragment> create(
      Provider<RateBuyOrderViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<LinearLayoutManager> provideLayoutManagerProvider) {
    return new BuyOrderRateDialogFragment_MembersInjector(viewModelFactoryProvider, schedulerProvider, provideLayoutManagerProvider);
  }

  @Override
  public void injectMembers(BuyOrderRateDialogFragment instance) {
    // Assignment order is factory, scheduler, layout manager; an exception from one provider stops
    // the remaining fields from being set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectProvideLayoutManager(instance, provideLayoutManagerProvider.get());
  }

  public static void injectViewModelFactory(BuyOrderRateDialogFragment instance,
      RateBuyOrderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(BuyOrderRateDialogFragment instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  /**
   * The field receives the LinearLayoutManager value itself and stores it as given, with no null
   * check.
   */
  public static void injectProvideLayoutManager(BuyOrderRateDialogFragment instance,
      LinearLayoutManager provideLayoutManager) {
    instance.provideLayoutManager = provideLayoutManager;
  }
}
