/*
 * Fills the viewModelFactory field of a FilterFragment from a FilterViewModelFactory provider.
 * injectMembers resolves one factory per call and hands it to the static injectViewModelFactory,
 * which can also be called directly with an instance already in hand.
 */
package com.fendetra.modacruzv3.pages.filter;

import com.fendetra.modacruzv3.pages.filter.viewmodel.FilterViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<FilterViewModelFactory> viewModelFactoryProvider;

  public FilterFragment_MembersInjector(
      Provider<FilterViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<FilterViewModelFactory> viewModelFactoryProvider) {
    return new FilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      FilterFragment instance, FilterViewModelFactory viewModelFactory) {
    // The field is written directly from this class, so it must stay visible within this package
    // and must not become private.
    instance.viewModelFactory = viewModelFactory;
  }
}
