/*
 * Calls the module's provideCategoryAdapter on every get() and throws a NullPointerException if it
 * returns null. The component's DoubleCheck wrapper is what makes the adapter a single instance,
 * so every fragment injected by one component gets the same adapter.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc;

import com.fendetra.modacruzv3.pages.subcategorytablist.SubCategoryListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubCategoryListModule_ProvideCategoryAdapterFactory implements Factory<SubCategoryListAdapter> {
  private final SubCategoryListModule module;

  public SubCategoryListModule_ProvideCategoryAdapterFactory(SubCategoryListModule module) {
    this.module = module;
  }

  @Override
  public SubCategoryListAdapter get() {
    return Preconditions.checkNotNull(module.provideCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubCategoryListAdapter> create(SubCategoryListModule module) {
    return new SubCategoryListModule_ProvideCategoryAdapterFactory(module);
  }
}
