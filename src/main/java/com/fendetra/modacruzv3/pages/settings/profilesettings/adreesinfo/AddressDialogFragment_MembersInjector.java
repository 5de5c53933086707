/*
 * Fills the two injected fields of an AddressDialogFragment. injectMembers takes one
 * AddressViewModelFactory and one Scheduler from the providers given at construction and writes
 * them straight into the fragment. The static inject methods do the writing, so a caller that
 * already holds an object can set a single field without going through a provider.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.viewmodel.AddressViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDialogFragment_MembersInjector implements MembersInjector<AddressDialogFragment> {
  private final Provider<AddressViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AddressDialogFragment_MembersInjector(
      Provider<AddressViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<AddressDialogFragment> create(
      Provider<AddressViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AddressDialogFragment_MembersInjector(viewModelFactoryProvider, schedulerProvider);
  }

  /**
   * The factory is fetched and set before the scheduler. Both providers are read on every call, so
   * injecting the same fragment twice overwrites both fields.
   */
  @Override
  public void injectMembers(AddressDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectViewModelFactory(
      AddressDialogFragment instance,
      AddressViewModelFactory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory and scheduler must stay visible to this
    // package; making either one private breaks these assignments.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(AddressDialogFragment instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
