/*
 * Assigns a CategoryListFragment's view-model factory, three list adapters and three layout
 * managers from seven providers held by one injector instance. injectMembers calls get() on each
 * provider in a fixed order and hands each value to a static setter. Each setter writes the
 * matching fragment field directly, so those fields must be reachable from this package. The
 * static setters can also be called alone to set a single field, for example with a hand-made
 * value. The two LinearLayoutManager providers are kept apart, so the sub-category list and the
 * size list each receive their own manager field.
 */
package com.fendetra.modacruzv3.pages.categorylist;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.categorylist.viewmodel.CategoryListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  /**
   * Providers are only stored by the constructor and are read only inside injectMembers, so
   * building the injector asks for no values until a fragment is injected.
   */
  private final Provider<CategoryListViewModelFactory> viewModelFactoryProvider;

  private final Provider<CategoryGridListAdapter> categoryListAdapterProvider;

  private final Provider<SubCategoryListAdapter> subCategoryListAdapterProvider;

  private final Provider<ProductSizeListAdapter> productSizeListAdapterProvider;

  private final Provider<GridLayoutManager> gridLayoutManagerProvider;

  /**
   * This provider and sizeLayoutManagerProvider have the same LinearLayoutManager type, so only
   * the constructor argument position tells them apart. Swapping the sixth and seventh arguments
   * would still compile but would swap the managers of the two lists.
   */
  private final Provider<LinearLayoutManager> subCategoryLayoutManagerProvider;

  private final Provider<LinearLayoutManager> sizeLayoutManagerProvider;

  public CategoryListFragment_MembersInjector(
      Provider<CategoryListViewModelFactory> viewModelFactoryProvider,
      Provider<CategoryGridListAdapter> categoryListAdapterProvider,
      Provider<SubCategoryListAdapter> subCategoryListAdapterProvider,
      Provider<ProductSizeListAdapter> productSizeListAdapterProvider,
      Provider<GridLayoutManager> gridLayoutManagerProvider,
      Provider<LinearLayoutManager> subCategoryLayoutManagerProvider,
      Provider<LinearLayoutManager> sizeLayoutManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.categoryListAdapterProvider = categoryListAdapterProvider;
    this.subCategoryListAdapterProvider = subCategoryListAdapterProvider;
    this.productSizeListAdapterProvider = productSizeListAdapterProvider;
    this.gridLayoutManagerProvider = gridLayoutManagerProvider;
    this.subCategoryLayoutManagerProvider = subCategoryLayoutManagerProvider;
    this.sizeLayoutManagerProvider = sizeLayoutManagerProvider;
  }

  /**
   * Does the same as the constructor. Argument order matters most for the last two, which share a
   * type and would compile if swapped.
   */
  public static MembersInjector<CategoryListFragment> create(
      Provider<CategoryListViewModelFactory> viewModelFactoryProvider,
      Provider<CategoryGridListAdapter> categoryListAdapterProvider,
      Provider<SubCategoryListAdapter> subCategoryListAdapterProvider,
      Provider<ProductSizeListAdapter> productSizeListAdapterProvider,
      Provider<GridLayoutManager> gridLayoutManagerProvider,
      Provider<LinearLayoutManager> subCategoryLayoutManagerProvider,
      Provider<LinearLayoutManager> sizeLayoutManagerProvider) {
    return new CategoryListFragment_MembersInjector(viewModelFactoryProvider, categoryListAdapterProvider, subCategoryListAdapterProvider, productSizeListAdapterProvider, gridLayoutManagerProvider, subCategoryLayoutManagerProvider, sizeLayoutManagerProvider);
  }

  @Override
  public void injectMembers(CategoryListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCategoryListAdapter(instance, categoryListAdapterProvider.get());
    injectSubCategoryListAdapter(instance, subCategoryListAdapterProvider.get());
    injectProductSizeListAdapter(instance, productSizeListAdapterProvider.get());
    injectGridLayoutManager(instance, gridLayoutManagerProvider.get());
    injectSubCategoryLayoutManager(instance, subCategoryLayoutManagerProvider.get());
    injectSizeLayoutManager(instance, sizeLayoutManagerProvider.get());
  }

  public static void injectViewModelFactory(CategoryListFragment instance,
      CategoryListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCategoryListAdapter(CategoryListFragment instance,
      CategoryGridListAdapter categoryListAdapter) {
    instance.categoryListAdapter = categoryListAdapter;
  }

  public static void injectSubCategoryListAdapter(CategoryListFragment instance,
      SubCategoryListAdapter subCategoryListAdapter) {
    instance.subCategoryListAdapter = subCategoryListAdapter;
  }

  public static void injectProductSizeListAdapter(CategoryListFragment instance,
      ProductSizeListAdapter productSizeListAdapter) {
    instance.productSizeListAdapter = productSizeListAdapter;
  }

  public static void injectGridLayoutManager(CategoryListFragment instance,
      GridLayoutManager gridLayoutManager) {
    instance.gridLayoutManager = gridLayoutManager;
  }

  public static void injectSubCategoryLayoutManager(CategoryListFragment instance,
      LinearLayoutManager subCategoryLayoutManager) {
    instance.subCategoryLayoutManager = subCategoryLayoutManager;
  }

  public static void injectSizeLayoutManager(CategoryListFragment instance,
      LinearLayoutManager sizeLayoutManager) {
    instance.sizeLayoutManager = sizeLayoutManager;
  }
}
