/*
 * Supplies the FilterSubCategoryListAdapter produced by the module's provideSubCategoryAdapter,
 * and takes no other dependencies.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import com.fendetra.modacruzv3.pages.filtercategorylist.FilterSubCategoryListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterCategoryListModule_ProvideSubCategoryAdapterFactory implements Factory<FilterSubCategoryListAdapter> {
  private final FilterCategoryListModule module;

  public FilterCategoryListModule_ProvideSubCategoryAdapterFactory(FilterCategoryListModule module) {
    this.module = module;
  }

  @Override
  public FilterSubCategoryListAdapter get() {
    // Every get() goes back to the module and keeps no copy of its own, so any sharing of one
    // adapter must come from the module or a scope. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSubCategoryAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterSubCategoryListAdapter> create(FilterCategoryListModule module) {
    return new FilterCategoryListModule_ProvideSubCategoryAdapterFactory(module);
  }
}
