/*
 * Fills two fields on a HomeActivity: a Scheduler and a HomePageViewModelFactory. injectMembers
 * takes one value from each provider and writes it through the static setters, scheduler first,
 * then the factory. The setters are public, so other injection code can set a single field with a
 * value it already has.
 */
package com.fendetra.modacruzv3.pages.homepage;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.homepage.viewmodel.HomePageViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<HomePageViewModelFactory> viewModelFactoryProvider;

  public HomeActivity_MembersInjector(
      Provider<Scheduler> schedulerProvider,
      Provider<HomePageViewModelFactory> viewModelFactoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<Scheduler> schedulerProvider,
      Provider<HomePageViewModelFactory> viewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(schedulerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectScheduler(instance, schedulerProvider.get());
    // If this provider throws, the scheduler assigned just before stays set, while the factory
    // field keeps its previous value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectScheduler(HomeActivity instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectViewModelFactory(
      HomeActivity instance, HomePageViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
