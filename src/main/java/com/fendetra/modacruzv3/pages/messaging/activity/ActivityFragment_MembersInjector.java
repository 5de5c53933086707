/*
 * Fills the view model factory and news adapter fields of an ActivityFragment. injectMembers pulls
 * one value from each provider and hands it to the matching static setter. DaggerActivityComponent
 * skips this object and calls the static setters directly with its own cached providers.
 */
package com.fendetra.modacruzv3.pages.messaging.activity;

import com.fendetra.modacruzv3.pages.messaging.activity.adapter.NewsAdapter;
import com.fendetra.modacruzv3.pages.messaging.activity.viewmodel.ActivityViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFragment_MembersInjector implements MembersInjector<ActivityFragment> {
  private final Provider<ActivityViewModelFactory> viewModelFactoryProvider;

  private final Provider<NewsAdapter> adapterProvider;

  public ActivityFragment_MembersInjector(
      Provider<ActivityViewModelFactory> viewModelFactoryProvider,
      Provider<NewsAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ActivityFragment> create(
      Provider<ActivityViewModelFactory> viewModelFactoryProvider,
      Provider<NewsAdapter> adapterProvider) {
    return new ActivityFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ActivityFragment instance) {
    // Each injectMembers call asks both providers again, so whether two fragments share a factory
    // or adapter depends on the providers, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(
      ActivityFragment instance, ActivityViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field is written directly, so adapter must be visible from this package in
   * ActivityFragment.
   */
  public static void injectAdapter(ActivityFragment instance, NewsAdapter adapter) {
    instance.adapter = adapter;
  }
}
