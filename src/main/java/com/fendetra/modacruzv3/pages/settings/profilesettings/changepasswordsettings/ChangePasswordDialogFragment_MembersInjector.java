/*
 * Sets a ChangePasswordDialogFragment's view-model factory and scheduler, either from two stored
 * providers through injectMembers or from values passed to the static helpers. The static methods
 * write the fragment's fields directly, so those fields must stay visible to this package.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.viewmodel.ChangePasswordViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordDialogFragment_MembersInjector
    implements MembersInjector<ChangePasswordDialogFragment> {
  private final Provider<ChangePasswordViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ChangePasswordDialogFragment_MembersInjector(
      Provider<ChangePasswordViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ChangePasswordDialogFragment> create(
      Provider<ChangePasswordViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ChangePasswordDialogFragment_MembersInjector(
        viewModelFactoryProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordDialogFragment instance) {
    // Each call pulls fresh values from the providers in this order, so any caching depends on the
    // providers passed in.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectViewModelFactory(
      ChangePasswordDialogFragment instance, ChangePasswordViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(
      ChangePasswordDialogFragment instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
