/*
 * Hands out the FilterSizeCategoryListAdapter returned by the module's provideSizeAdapter method,
 * and needs no other dependencies.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import com.fendetra.modacruzv3.pages.filtercategorylist.FilterSizeCategoryListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterCategoryListModule_ProvideSizeAdapterFactory implements Factory<FilterSizeCategoryListAdapter> {
  private final FilterCategoryListModule module;

  public FilterCategoryListModule_ProvideSizeAdapterFactory(FilterCategoryListModule module) {
    this.module = module;
  }

  @Override
  public FilterSizeCategoryListAdapter get() {
    // Every get() calls the module again, so whether callers share one adapter is up to the module
    // or a scope. A null return throws NullPointerException instead of being handed out.
    return Preconditions.checkNotNull(
        module.provideSizeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterSizeCategoryListAdapter> create(FilterCategoryListModule module) {
    return new FilterCategoryListModule_ProvideSizeAdapterFactory(module);
  }
}
