/*
 * Copies a view-model factory and a scheduler into the two package-visible fields of an
 * InvoiceFragmentDialog. injectMembers pulls one value from each stored provider. A component can
 * instead call the static inject methods with values it obtained itself.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.viewmodel.InvoiceViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceFragmentDialog_MembersInjector implements MembersInjector<InvoiceFragmentDialog> {
  private final Provider<InvoiceViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public InvoiceFragmentDialog_MembersInjector(
      Provider<InvoiceViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<InvoiceFragmentDialog> create(
      Provider<InvoiceViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new InvoiceFragmentDialog_MembersInjector(viewModelFactoryProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(InvoiceFragmentDialog instance) {
    // The factory is fetched and assigned before the scheduler, and each get() here may build a
    // new value or return a shared one, depending on how the passed provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectViewModelFactory(
      InvoiceFragmentDialog instance, InvoiceViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(InvoiceFragmentDialog instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
