/*
 * Returns the module's SubCategoryListAdapter on each get() call. The module method takes no
 * arguments, so no other providers are held.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import com.fendetra.modacruzv3.pages.categorylist.SubCategoryListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryListModule_ProvideSubCategoryAdapterFactory implements Factory<SubCategoryListAdapter> {
  private final CategoryListModule module;

  public CategoryListModule_ProvideSubCategoryAdapterFactory(CategoryListModule module) {
    this.module = module;
  }

  @Override
  public SubCategoryListAdapter get() {
    // If provideSubCategoryAdapter yields null, a NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(module.provideSubCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubCategoryListAdapter> create(CategoryListModule module) {
    return new CategoryListModule_ProvideSubCategoryAdapterFactory(module);
  }
}
