/*
 * Fills the three injected fields of a FilterPriceListFragment from providers given at
 * construction. injectMembers draws one value from each provider and passes it to the matching
 * static inject method, which only assigns the field. A component that builds the values itself
 * can call those static methods directly and skip the providers.
 */
package com.fendetra.modacruzv3.pages.filterpricelist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.filterpricelist.viewmodel.FilterPriceListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPriceListFragment_MembersInjector implements MembersInjector<FilterPriceListFragment> {
  private final Provider<FilterPriceListViewModelFactory> viewModelFactoryProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<FilterPriceListAdapter> priceListAdapterProvider;

  public FilterPriceListFragment_MembersInjector(Provider<FilterPriceListViewModelFactory> viewModelFactoryProvider, Provider<LinearLayoutManager> linearLayoutManagerProvider, Provider<FilterPriceListAdapter> priceListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.priceListAdapterProvider = priceListAdapterProvider;
  }

  public static MembersInjector<FilterPriceListFragment> create(Provider<FilterPriceListViewModelFactory> viewModelFactoryProvider, Provider<LinearLayoutManager> linearLayoutManagerProvider, Provider<FilterPriceListAdapter> priceListAdapterProvider) {
    return new FilterPriceListFragment_MembersInjector(viewModelFactoryProvider, linearLayoutManagerProvider, priceListAdapterProvider);
  }

  /**
   * Each provider is asked exactly once per call, so whether the fragment gets a shared or a new
   * object depends only on that provider. The fields are set in the order view model factory,
   * layout manager, adapter. Nothing here checks for null, so a null from a provider is stored as
   * is.
   */
  @Override
  public void injectMembers(FilterPriceListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPriceListAdapter(instance, priceListAdapterProvider.get());
  }

  public static void injectViewModelFactory(FilterPriceListFragment instance,
      FilterPriceListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLinearLayoutManager(FilterPriceListFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectPriceListAdapter(FilterPriceListFragment instance,
      FilterPriceListAdapter priceListAdapter) {
    instance.priceListAdapter = priceListAdapter;
  }
}
