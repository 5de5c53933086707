/*
 * Assigns the three injected fields of FilterSpecialSelectionFragment: its view model factory,
 * layout manager and adapter. The providers for these values are given at construction.
 * injectMembers takes one value from each provider and hands it to the matching static setter,
 * which writes the field directly, so those fields must be reachable from this package. The static
 * setters also work without an injector instance, which is how the component fills the fragment
 * with values it builds itself.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.filterspecialselection.viewmodel.FilterSpecialSelectionViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterSpecialSelectionFragment_MembersInjector implements MembersInjector<FilterSpecialSelectionFragment> {
  private final Provider<FilterSpecialSelectionViewModelFactory> viewModelFactoryProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<FilterSpecialSelectionAdapter> specialSelectionAdapterProvider;

  public FilterSpecialSelectionFragment_MembersInjector(
      Provider<FilterSpecialSelectionViewModelFactory> viewModelFactoryProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<FilterSpecialSelectionAdapter> specialSelectionAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.specialSelectionAdapterProvider = specialSelectionAdapterProvider;
  }

  public static MembersInjector<FilterSpecialSelectionFragment> create(
      Provider<FilterSpecialSelectionViewModelFactory> viewModelFactoryProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<FilterSpecialSelectionAdapter> specialSelectionAdapterProvider) {
    return new FilterSpecialSelectionFragment_MembersInjector(viewModelFactoryProvider
            , linearLayoutManagerProvider, specialSelectionAdapterProvider);
  }

  @Override
  public void injectMembers(FilterSpecialSelectionFragment instance) {
    // Each injectMembers call asks every provider for a value, so whether the fragment gets a
    // fresh or a shared object depends on how that provider was built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectSpecialSelectionAdapter(instance, specialSelectionAdapterProvider.get());
  }

  /**
   * Plain field writes with no null check; a null argument is stored as is.
   */
  public static void injectViewModelFactory(FilterSpecialSelectionFragment instance,
      FilterSpecialSelectionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLinearLayoutManager(FilterSpecialSelectionFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectSpecialSelectionAdapter(FilterSpecialSelectionFragment instance,
      FilterSpecialSelectionAdapter specialSelectionAdapter) {
    instance.specialSelectionAdapter = specialSelectionAdapter;
  }
}
