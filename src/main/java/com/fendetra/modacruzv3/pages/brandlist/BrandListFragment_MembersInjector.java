/*
 * Fills the three injectable fields of a BrandListFragment. injectMembers reads a
 * BrandListViewModelFactory, a ModelListAdapter and a BrandListAdapter from the stored providers
 * and assigns them straight to the fragment's fields, so those fields cannot be private in
 * BrandListFragment. Each static inject method sets one field from a value the caller has already
 * obtained.
 */
package com.fendetra.modacruzv3.pages.brandlist;

import com.fendetra.modacruzv3.pages.brandlist.viewmodel.BrandListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandListFragment_MembersInjector implements MembersInjector<BrandListFragment> {
  private final Provider<BrandListViewModelFactory> viewModelFactoryProvider;

  private final Provider<ModelListAdapter> modelListAdapterProvider;

  private final Provider<BrandListAdapter> brandListAdapterProvider;

  public BrandListFragment_MembersInjector(
      Provider<BrandListViewModelFactory> viewModelFactoryProvider,
      Provider<ModelListAdapter> modelListAdapterProvider,
      Provider<BrandListAdapter> brandListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.modelListAdapterProvider = modelListAdapterProvider;
    this.brandListAdapterProvider = brandListAdapterProvider;
  }

  public static MembersInjector<BrandListFragment> create(
      Provider<BrandListViewModelFactory> viewModelFactoryProvider,
      Provider<ModelListAdapter> modelListAdapterProvider,
      Provider<BrandListAdapter> brandListAdapterProvider) {
    return new BrandListFragment_MembersInjector(
        viewModelFactoryProvider, modelListAdapterProvider, brandListAdapterProvider);
  }

  @Override
  public void injectMembers(BrandListFragment instance) {
    // Every provider is asked again on each call. Two fragments therefore get shared or separate
    // instances depending on each provider's scoping, and nothing here checks the values for null.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.modelListAdapter = modelListAdapterProvider.get();
    instance.brandListAdapter = brandListAdapterProvider.get();
  }

  public static void injectViewModelFactory(
      BrandListFragment instance, BrandListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectModelListAdapter(
      BrandListFragment instance, ModelListAdapter modelListAdapter) {
    instance.modelListAdapter = modelListAdapter;
  }

  public static void injectBrandListAdapter(
      BrandListFragment instance, BrandListAdapter brandListAdapter) {
    instance.brandListAdapter = brandListAdapter;
  }
}
