/*
 * Fills the dependency fields of a ProductListFragment: a view model factory, two list adapters, a
 * linear layout manager and a grid layout manager. The constructor, or create, stores one provider
 * per field. injectMembers then asks each provider for a value and passes it to the matching
 * static inject method, which assigns the field directly. Because these methods write the fields
 * themselves, the fields must be accessible from this package, so making any of them private would
 * stop this class from compiling.
 */
package com.fendetra.modacruzv3.pages.productlist;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  private final Provider<ProductListViewModelFactory> viewModelFactoryProvider;

  private final Provider<ProductListAdapter> productListAdapterProvider;

  private final Provider<ProductPriceListAdapter> productPriceListAdapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<GridLayoutManager> mLayoutManagerProvider;

  public ProductListFragment_MembersInjector(
      Provider<ProductListViewModelFactory> viewModelFactoryProvider,
      Provider<ProductListAdapter> productListAdapterProvider,
      Provider<ProductPriceListAdapter> productPriceListAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {  
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.productListAdapterProvider = productListAdapterProvider;
    this.productPriceListAdapterProvider = productPriceListAdapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<ProductListFragment> create(
      Provider<ProductListViewModelFactory> viewModelFactoryProvider,
      Provider<ProductListAdapter> productListAdapterProvider,
      Provider<ProductPriceListAdapter> productPriceListAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    return new ProductListFragment_MembersInjector(viewModelFactoryProvider, productListAdapterProvider, productPriceListAdapterProvider, layoutManagerProvider, mLayoutManagerProvider);
  }

  /**
   * Runs the five assignments in a fixed order: view model factory, list adapter, price list
   * adapter, linear layout manager, grid layout manager. Each provider is read once per call, so
   * injecting the same fragment twice replaces every field with whatever the providers return the
   * second time.
   */
  @Override
  public void injectMembers(ProductListFragment instance) {  
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectProductListAdapter(instance, productListAdapterProvider.get());
    injectProductPriceListAdapter(instance, productPriceListAdapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * Each static inject method writes one field with no null check. A caller can use one on its own
   * to set a single field, or to clear it by passing null, without touching the other fields.
   */
  public static void injectViewModelFactory(ProductListFragment instance, ProductListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectProductListAdapter(ProductListFragment instance, ProductListAdapter productListAdapter) {
    instance.productListAdapter = productListAdapter;
  }

  public static void injectProductPriceListAdapter(ProductListFragment instance, ProductPriceListAdapter productPriceListAdapter) {
    instance.productPriceListAdapter = productPriceListAdapter;
  }

  public static void injectLayoutManager(ProductListFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectMLayoutManager(ProductListFragment instance, GridLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
