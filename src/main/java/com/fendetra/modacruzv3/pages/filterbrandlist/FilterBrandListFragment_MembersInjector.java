/*
 * Fills two fields of a FilterBrandListFragment: the view model factory and the list adapter.
 * injectMembers resolves both from its own providers. The static inject methods take ready-made
 * values, so a component can pass in its own, possibly cached, instances without building this
 * injector.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist;

import com.fendetra.modacruzv3.pages.filterbrandlist.viewmodel.FilterBrandListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterBrandListFragment_MembersInjector implements MembersInjector<FilterBrandListFragment> {
  private final Provider<FilterBrandListViewModelFactory> viewModelFactoryProvider;

  private final Provider<FilterBrandListAdapter> brandListAdapterProvider;

  public FilterBrandListFragment_MembersInjector(
      Provider<FilterBrandListViewModelFactory> viewModelFactoryProvider,
      Provider<FilterBrandListAdapter> brandListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.brandListAdapterProvider = brandListAdapterProvider;
  }

  public static MembersInjector<FilterBrandListFragment> create(
      Provider<FilterBrandListViewModelFactory> viewModelFactoryProvider,
      Provider<FilterBrandListAdapter> brandListAdapterProvider) {
    return new FilterBrandListFragment_MembersInjector(viewModelFactoryProvider, brandListAdapterProvider);
  }

  @Override
  public void injectMembers(FilterBrandListFragment instance) {
    // The view model factory is resolved before the adapter, so with providers that build on
    // demand, its dependency chain is created first.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBrandListAdapter(instance, brandListAdapterProvider.get());
  }

  public static void injectViewModelFactory(FilterBrandListFragment instance,
      FilterBrandListViewModelFactory viewModelFactory) {
    // Direct assignment needs the fragment field to be visible from this package, and it
    // overwrites any value set earlier.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBrandListAdapter(FilterBrandListFragment instance,
      FilterBrandListAdapter brandListAdapter) {
    instance.brandListAdapter = brandListAdapter;
  }
}
