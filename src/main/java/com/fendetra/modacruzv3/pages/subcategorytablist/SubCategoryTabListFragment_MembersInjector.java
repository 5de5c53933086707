/*
 * Fills the three injectable fields of a SubCategoryTabListFragment: its view-model factory, its
 * list adapter and its layout manager. The instance method injectMembers takes one object from
 * each stored Provider and hands it to the matching static setter. A component that already holds
 * the values can call the static setters directly, as DaggerSubCategoryListComponent does. The
 * setters write straight into the fragment's fields, so those fields must be visible from this
 * package.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.subcategorytablist.viewmodel.SubCategoryListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryTabListFragment_MembersInjector implements MembersInjector<SubCategoryTabListFragment> {
  private final Provider<SubCategoryListViewModelFactory> viewModelFactoryProvider;

  private final Provider<SubCategoryListAdapter> subCategoryListAdapterProvider;

  private final Provider<LinearLayoutManager> categoryLayoutManagerProvider;

  public SubCategoryTabListFragment_MembersInjector(
      Provider<SubCategoryListViewModelFactory> viewModelFactoryProvider,
      Provider<SubCategoryListAdapter> subCategoryListAdapterProvider,
      Provider<LinearLayoutManager> categoryLayoutManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.subCategoryListAdapterProvider = subCategoryListAdapterProvider;
    this.categoryLayoutManagerProvider = categoryLayoutManagerProvider;
  }

  public static MembersInjector<SubCategoryTabListFragment> create(
      Provider<SubCategoryListViewModelFactory> viewModelFactoryProvider,
      Provider<SubCategoryListAdapter> subCategoryListAdapterProvider,
      Provider<LinearLayoutManager> categoryLayoutManagerProvider) {
    return new SubCategoryTabListFragment_MembersInjector(viewModelFactoryProvider, subCategoryListAdapterProvider, categoryLayoutManagerProvider);
  }

  /**
   * Calls get() once per provider, in the order factory, adapter, layout manager. Whether each
   * call returns a new or a shared object depends on the providers passed to create.
   */
  @Override
  public void injectMembers(SubCategoryTabListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSubCategoryListAdapter(instance, subCategoryListAdapterProvider.get());
    injectCategoryLayoutManager(instance, categoryLayoutManagerProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null argument is stored as given;
   * the other two setters work the same way.
   */
  public static void injectViewModelFactory(SubCategoryTabListFragment instance,
      SubCategoryListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSubCategoryListAdapter(SubCategoryTabListFragment instance,
      SubCategoryListAdapter subCategoryListAdapter) {
    instance.subCategoryListAdapter = subCategoryListAdapter;
  }

  public static void injectCategoryLayoutManager(SubCategoryTabListFragment instance,
      LinearLayoutManager categoryLayoutManager) {
    instance.categoryLayoutManager = categoryLayoutManager;
  }
}
