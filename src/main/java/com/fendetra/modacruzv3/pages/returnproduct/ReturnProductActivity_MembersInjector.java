/*
 * Fills three fields of an already built ReturnProductActivity (its view-model factory, scheduler
 * and adapter) from providers. The constructor and create() only store the providers. Each
 * injectMembers call pulls one fresh value from each provider and hands it to the matching static
 * setter. The static setters write the activity's fields directly, so they also work with values
 * that did not come from a provider.
 */
package com.fendetra.modacruzv3.pages.returnproduct;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.returnproduct.viewmodel.ReturnProductViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnProductActivity_MembersInjector implements MembersInjector<ReturnProductActivity> {
  private final Provider<ReturnProductViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ReturnProductAdapter> adapterProvider;

  public ReturnProductActivity_MembersInjector(
      Provider<ReturnProductViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ReturnProductAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ReturnProductActivity> create(
      Provider<ReturnProductViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ReturnProductAdapter> adapterProvider) {
    return new ReturnProductActivity_MembersInjector(viewModelFactoryProvider, schedulerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ReturnProductActivity instance) {
    // Every call asks all three providers again, in this fixed order: factory, scheduler, adapter.
    // Whether two activities share an object depends on the provider, not on this class. A null
    // instance fails with a NullPointerException at the first field write.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(ReturnProductActivity instance,
      ReturnProductViewModelFactory viewModelFactory) {
    // The field is assigned from another class, so the activity field must not be private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(ReturnProductActivity instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectAdapter(ReturnProductActivity instance, ReturnProductAdapter adapter) {
    instance.adapter = adapter;
  }
}
