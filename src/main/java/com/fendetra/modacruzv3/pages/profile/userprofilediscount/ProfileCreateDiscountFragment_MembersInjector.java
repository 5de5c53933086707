/*
 * Injects a ProfileCreateDiscountFragment with a DiscountViewModelFactory and a Scheduler. The
 * constructor and create only keep the two providers. Values are fetched only when injectMembers
 * runs, once per provider per call, and written straight into the fragment's fields, which must
 * therefore be reachable from this package.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.viewmodel.DiscountViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCreateDiscountFragment_MembersInjector implements MembersInjector<ProfileCreateDiscountFragment> {
  private final Provider<DiscountViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ProfileCreateDiscountFragment_MembersInjector(
      Provider<DiscountViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ProfileCreateDiscountFragment> create(
      Provider<DiscountViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProfileCreateDiscountFragment_MembersInjector(viewModelFactoryProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(ProfileCreateDiscountFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectViewModelFactory(ProfileCreateDiscountFragment instance,
      DiscountViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like injectViewModelFactory, this setter does no checks and simply replaces the current
   * scheduler field. Calling it after injectMembers overrides the injected Scheduler.
   */
  public static void injectScheduler(ProfileCreateDiscountFragment instance,
      Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
