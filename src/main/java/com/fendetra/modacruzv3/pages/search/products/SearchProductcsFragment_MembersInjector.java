/*
 * Fills the dependency fields of a SearchProductcsFragment from four Dagger providers. create or
 * the constructor stores the providers, and injectMembers then calls get() on each one and hands
 * each result to a static inject method that assigns one field. The static methods can also be
 * called on their own to set a single field. They assign the fields directly, so the fragment's
 * fields must be visible within this package.
 */
package com.fendetra.modacruzv3.pages.search.products;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.search.adapter.OldSearchAdapter;
import com.fendetra.modacruzv3.pages.search.adapter.SearchAdapter;
import com.fendetra.modacruzv3.pages.search.products.viewmodel.SearchViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductcsFragment_MembersInjector implements MembersInjector<SearchProductcsFragment> {
  private final Provider<SearchViewModelFactory> viewModelFactoryProvider;

  private final Provider<SearchAdapter> searchAdapterProvider;

  private final Provider<OldSearchAdapter> oldSearchAdapterProvider;

  /**
   * Serves both the layoutManager and oldLayoutManager fields, so its get() is called twice for
   * each fragment.
   */
  private final Provider<LinearLayoutManager> layoutManagerAndOldLayoutManagerProvider;

  public SearchProductcsFragment_MembersInjector(
      Provider<SearchViewModelFactory> viewModelFactoryProvider,
      Provider<SearchAdapter> searchAdapterProvider,
      Provider<OldSearchAdapter> oldSearchAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerAndOldLayoutManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.searchAdapterProvider = searchAdapterProvider;
    this.oldSearchAdapterProvider = oldSearchAdapterProvider;
    this.layoutManagerAndOldLayoutManagerProvider = layoutManagerAndOldLayoutManagerProvider;
  }

  public static MembersInjector<SearchProductcsFragment> create(
      Provider<SearchViewModelFactory> viewModelFactoryProvider,
      Provider<SearchAdapter> searchAdapterProvider,
      Provider<OldSearchAdapter> oldSearchAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerAndOldLayoutManagerProvider) {
    return new SearchProductcsFragment_MembersInjector(viewModelFactoryProvider, searchAdapterProvider, oldSearchAdapterProvider, layoutManagerAndOldLayoutManagerProvider);
  }

  /**
   * Each provider's get() runs in the order written: factory, search adapter, old adapter, then
   * the layout managers. Any side effects of building these objects follow that order, and a
   * failing get() leaves the later fields unset.
   */
  @Override
  public void injectMembers(SearchProductcsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSearchAdapter(instance, searchAdapterProvider.get());
    injectOldSearchAdapter(instance, oldSearchAdapterProvider.get());
    // This call and the next each call get() separately. Whether the two fields end up holding the
    // same LinearLayoutManager depends on how the provider is scoped, not on this class.
    injectLayoutManager(instance, layoutManagerAndOldLayoutManagerProvider.get());
    injectOldLayoutManager(instance, layoutManagerAndOldLayoutManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check; passing null clears the field.
   */
  public static void injectViewModelFactory(SearchProductcsFragment instance,
      SearchViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSearchAdapter(SearchProductcsFragment instance,
      SearchAdapter searchAdapter) {
    instance.searchAdapter = searchAdapter;
  }

  public static void injectOldSearchAdapter(SearchProductcsFragment instance,
      OldSearchAdapter oldSearchAdapter) {
    instance.oldSearchAdapter = oldSearchAdapter;
  }

  public static void injectLayoutManager(SearchProductcsFragment instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectOldLayoutManager(SearchProductcsFragment instance,
      LinearLayoutManager oldLayoutManager) {
    instance.oldLayoutManager = oldLayoutManager;
  }
}
