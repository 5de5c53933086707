/*
 * Supplies the LinearLayoutManager returned by the module's provideSizeLayoutManager. The
 * sub-category list gets its layout manager from a separate factory that calls a different module
 * method.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterCategoryListModule_ProvideSizeLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final FilterCategoryListModule module;

  public FilterCategoryListModule_ProvideSizeLayoutManagerFactory(FilterCategoryListModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // Nothing is cached here: each get() invokes provideSizeLayoutManager again, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSizeLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(FilterCategoryListModule module) {
    return new FilterCategoryListModule_ProvideSizeLayoutManagerFactory(module);
  }
}
