/*
 * Returns the module's CategoryGridListAdapter each time get() is called. The adapter needs no
 * inputs, so this factory holds only the module.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import com.fendetra.modacruzv3.pages.categorylist.CategoryGridListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryListModule_ProvideCategoryAdapterFactory implements Factory<CategoryGridListAdapter> {
  private final CategoryListModule module;

  public CategoryListModule_ProvideCategoryAdapterFactory(CategoryListModule module) {
    this.module = module;
  }

  @Override
  public CategoryGridListAdapter get() {
    // A null from provideCategoryAdapter becomes a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryGridListAdapter> create(CategoryListModule module) {
    return new CategoryListModule_ProvideCategoryAdapterFactory(module);
  }
}
