/*
 * Fills the view-model factory and brand adapter fields of a BrandTabListFragment, which, unlike
 * BrandListFragment, takes no ModelListAdapter. injectMembers calls both providers on each
 * invocation and writes the results directly to the fragment's fields, so those fields need
 * package or wider access. Each of the two static inject methods assigns one field from a value
 * the caller already holds.
 */
package com.fendetra.modacruzv3.pages.brandlist;

import com.fendetra.modacruzv3.pages.brandlist.viewmodel.BrandListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandTabListFragment_MembersInjector implements MembersInjector<BrandTabListFragment> {
  private final Provider<BrandListViewModelFactory> viewModelFactoryProvider;

  private final Provider<BrandListAdapter> brandListAdapterProvider;

  public BrandTabListFragment_MembersInjector(
      Provider<BrandListViewModelFactory> viewModelFactoryProvider,
      Provider<BrandListAdapter> brandListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.brandListAdapterProvider = brandListAdapterProvider;
  }

  public static MembersInjector<BrandTabListFragment> create(
      Provider<BrandListViewModelFactory> viewModelFactoryProvider,
      Provider<BrandListAdapter> brandListAdapterProvider) {
    return new BrandTabListFragment_MembersInjector(viewModelFactoryProvider, brandListAdapterProvider);
  }

  @Override
  public void injectMembers(BrandTabListFragment instance) {
    // The order of these two assignments has no effect, and each provider is read once per
    // injectMembers call.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.brandListAdapter = brandListAdapterProvider.get();
  }

  public static void injectViewModelFactory(
      BrandTabListFragment instance, BrandListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBrandListAdapter(
      BrandTabListFragment instance, BrandListAdapter brandListAdapter) {
    instance.brandListAdapter = brandListAdapter;
  }
}
