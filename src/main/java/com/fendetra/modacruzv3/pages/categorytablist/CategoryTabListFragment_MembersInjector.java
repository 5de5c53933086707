/*
 * Writes the three injected fields of a CategoryTabListFragment. The view-model factory, list
 * adapter and grid layout manager each come from their own Provider. injectMembers draws one value
 * per provider on every call and passes it to the matching static setter, which assigns the
 * fragment's field directly. Because the setters are static and public, a component that builds
 * the values itself can call them without creating this injector.
 */
package com.fendetra.modacruzv3.pages.categorytablist;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fendetra.modacruzv3.pages.categorytablist.viewmodel.CategoryTabListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryTabListFragment_MembersInjector implements MembersInjector<CategoryTabListFragment> {
  private final Provider<CategoryTabListViewModelFactory> viewModelFactoryProvider;

  private final Provider<CategoryTabListAdapter> categoryTabListAdapterProvider;

  private final Provider<GridLayoutManager> categoryLayoutManagerProvider;

  public CategoryTabListFragment_MembersInjector(
      Provider<CategoryTabListViewModelFactory> viewModelFactoryProvider,
      Provider<CategoryTabListAdapter> categoryTabListAdapterProvider,
      Provider<GridLayoutManager> categoryLayoutManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.categoryTabListAdapterProvider = categoryTabListAdapterProvider;
    this.categoryLayoutManagerProvider = categoryLayoutManagerProvider;
  }

  public static MembersInjector<CategoryTabListFragment> create(
      Provider<CategoryTabListViewModelFactory> viewModelFactoryProvider,
      Provider<CategoryTabListAdapter> categoryTabListAdapterProvider,
      Provider<GridLayoutManager> categoryLayoutManagerProvider) {
    return new CategoryTabListFragment_MembersInjector(viewModelFactoryProvider, categoryTabListAdapterProvider, categoryLayoutManagerProvider);
  }

  @Override
  public void injectMembers(CategoryTabListFragment instance) {
    // Fields are set in this order. If a provider's get() throws, the fields after it keep their
    // previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCategoryTabListAdapter(instance, categoryTabListAdapterProvider.get());
    injectCategoryLayoutManager(instance, categoryLayoutManagerProvider.get());
  }

  public static void injectViewModelFactory(CategoryTabListFragment instance,
      CategoryTabListViewModelFactory viewModelFactory) {
    // The value is stored as given with no null check. Callers such as component code check for
    // null before calling.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCategoryTabListAdapter(CategoryTabListFragment instance,
      CategoryTabListAdapter categoryTabListAdapter) {
    instance.categoryTabListAdapter = categoryTabListAdapter;
  }

  /**
   * This field receives a GridLayoutManager specifically, the type produced by the tab list
   * module's provideCategoryLayoutManager.
   */
  public static void injectCategoryLayoutManager(CategoryTabListFragment instance,
      GridLayoutManager categoryLayoutManager) {
    instance.categoryLayoutManager = categoryLayoutManager;
  }
}
