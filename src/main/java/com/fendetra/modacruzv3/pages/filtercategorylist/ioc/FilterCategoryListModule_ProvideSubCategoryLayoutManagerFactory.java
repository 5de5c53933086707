/*
 * Supplies the LinearLayoutManager for the sub-category list from the module's
 * provideSubCategoryLayoutManager. It is kept apart from the size list's factory, which calls
 * provideSizeLayoutManager.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterCategoryListModule_ProvideSubCategoryLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final FilterCategoryListModule module;

  public FilterCategoryListModule_ProvideSubCategoryLayoutManagerFactory(
      FilterCategoryListModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // Delegates to the module on each call and holds no instance. A null from the module throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSubCategoryLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(FilterCategoryListModule module) {
    return new FilterCategoryListModule_ProvideSubCategoryLayoutManagerFactory(module);
  }
}
