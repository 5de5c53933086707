/*
 * Fills the seven injectable fields of a FilterCategoryListFragment: a view-model factory, three
 * list adapters and three LinearLayoutManagers. An injector made through create or the constructor
 * holds one Provider per field, and injectMembers pulls a value from each and writes it through
 * the matching static inject method. Those static setters can also be called on their own by code
 * that computes the values directly, as DaggerFilterCategoryListComponent does. Fields are written
 * into an existing fragment, so injection has to happen before the fragment reads any of them.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.filtercategorylist.viewmodel.FilterCategoryListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterCategoryListFragment_MembersInjector implements MembersInjector<FilterCategoryListFragment> {
  private final Provider<FilterCategoryListViewModelFactory> viewModelFactoryProvider;

  private final Provider<FilterCategoryListAdapter> categoryListAdapterProvider;

  private final Provider<FilterSubCategoryListAdapter> subCategoryListAdapterProvider;

  private final Provider<FilterSizeCategoryListAdapter> productSizeListAdapterProvider;

  /**
   * Three providers share the LinearLayoutManager type, so only their position tells them apart;
   * swapping the category, sub-category and size arguments would give a list the wrong manager
   * with no type error.
   */
  private final Provider<LinearLayoutManager> categoryLayoutManagerProvider;

  private final Provider<LinearLayoutManager> subCategoryLayoutManagerProvider;

  private final Provider<LinearLayoutManager> sizeLayoutManagerProvider;

  /**
   * Arguments are stored one to one in the fields above; create passes them in this same order.
   */
  public FilterCategoryListFragment_MembersInjector(
      Provider<FilterCategoryListViewModelFactory> viewModelFactoryProvider,
      Provider<FilterCategoryListAdapter> categoryListAdapterProvider,
      Provider<FilterSubCategoryListAdapter> subCategoryListAdapterProvider,
      Provider<FilterSizeCategoryListAdapter> productSizeListAdapterProvider,
      Provider<LinearLayoutManager> categoryLayoutManagerProvider,
      Provider<LinearLayoutManager> subCategoryLayoutManagerProvider,
      Provider<LinearLayoutManager> sizeLayoutManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.categoryListAdapterProvider = categoryListAdapterProvider;
    this.subCategoryListAdapterProvider = subCategoryListAdapterProvider;
    this.productSizeListAdapterProvider = productSizeListAdapterProvider;
    this.categoryLayoutManagerProvider = categoryLayoutManagerProvider;
    this.subCategoryLayoutManagerProvider = subCategoryLayoutManagerProvider;
    this.sizeLayoutManagerProvider = sizeLayoutManagerProvider;
  }

  public static MembersInjector<FilterCategoryListFragment> create(
      Provider<FilterCategoryListViewModelFactory> viewModelFactoryProvider,
      Provider<FilterCategoryListAdapter> categoryListAdapterProvider,
      Provider<FilterSubCategoryListAdapter> subCategoryListAdapterProvider,
      Provider<FilterSizeCategoryListAdapter> productSizeListAdapterProvider,
      Provider<LinearLayoutManager> categoryLayoutManagerProvider,
      Provider<LinearLayoutManager> subCategoryLayoutManagerProvider,
      Provider<LinearLayoutManager> sizeLayoutManagerProvider) {
    return new FilterCategoryListFragment_MembersInjector(viewModelFactoryProvider, categoryListAdapterProvider, subCategoryListAdapterProvider, productSizeListAdapterProvider, categoryLayoutManagerProvider, subCategoryLayoutManagerProvider, sizeLayoutManagerProvider);
  }

  /**
   * Each provider's get() is called once per injection, in field order; if one throws, the fields
   * set before it keep their new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(FilterCategoryListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCategoryListAdapter(instance, categoryListAdapterProvider.get());
    injectSubCategoryListAdapter(instance, subCategoryListAdapterProvider.get());
    injectProductSizeListAdapter(instance, productSizeListAdapterProvider.get());
    injectCategoryLayoutManager(instance, categoryLayoutManagerProvider.get());
    injectSubCategoryLayoutManager(instance, subCategoryLayoutManagerProvider.get());
    injectSizeLayoutManager(instance, sizeLayoutManagerProvider.get());
  }

  /**
   * Each setter writes the fragment's field directly, so that field can't be private and must be
   * reachable from this package.
   */
  public static void injectViewModelFactory(FilterCategoryListFragment instance,
      FilterCategoryListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCategoryListAdapter(FilterCategoryListFragment instance,
      FilterCategoryListAdapter categoryListAdapter) {
    instance.categoryListAdapter = categoryListAdapter;
  }

  public static void injectSubCategoryListAdapter(FilterCategoryListFragment instance,
      FilterSubCategoryListAdapter subCategoryListAdapter) {
    instance.subCategoryListAdapter = subCategoryListAdapter;
  }

  public static void injectProductSizeListAdapter(FilterCategoryListFragment instance,
      FilterSizeCategoryListAdapter productSizeListAdapter) {
    instance.productSizeListAdapter = productSizeListAdapter;
  }

  /**
   * The three layout manager setters each target a different field; the values are whatever the
   * caller passes, so separate instances depend on the providers or module.
   */
  public static void injectCategoryLayoutManager(FilterCategoryListFragment instance,
      LinearLayoutManager categoryLayoutManager) {
    instance.categoryLayoutManager = categoryLayoutManager;
  }

  public static void injectSubCategoryLayoutManager(FilterCategoryListFragment instance,
      LinearLayoutManager subCategoryLayoutManager) {
    instance.subCategoryLayoutManager = subCategoryLayoutManager;
  }

  public static void injectSizeLayoutManager(FilterCategoryListFragment instance,
      LinearLayoutManager sizeLayoutManager) {
    instance.sizeLayoutManager = sizeLayoutManager;
  }
}
