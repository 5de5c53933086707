/*
 * Supplies the FilterCategoryListAdapter type that the fragment injector writes into
 * categoryListAdapter, by calling the module's no-argument provideCategoryAdapter on every get().
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import com.fendetra.modacruzv3.pages.filtercategorylist.FilterCategoryListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterCategoryListModule_ProvideCategoryAdapterFactory implements Factory<FilterCategoryListAdapter> {
  private final FilterCategoryListModule module;

  public FilterCategoryListModule_ProvideCategoryAdapterFactory(FilterCategoryListModule module) {
    this.module = module;
  }

  @Override
  public FilterCategoryListAdapter get() {
    // No instance is kept here, so repeated get() calls return whatever the module hands out each
    // time; a null adapter throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterCategoryListAdapter> create(FilterCategoryListModule module) {
    return new FilterCategoryListModule_ProvideCategoryAdapterFactory(module);
  }
}
