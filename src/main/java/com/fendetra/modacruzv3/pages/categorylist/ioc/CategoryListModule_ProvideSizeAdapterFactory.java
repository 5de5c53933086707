/*
 * Returns the module's ProductSizeListAdapter on every get() call, needing only the module and no
 * other inputs.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import com.fendetra.modacruzv3.pages.categorylist.ProductSizeListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryListModule_ProvideSizeAdapterFactory implements Factory<ProductSizeListAdapter> {
  private final CategoryListModule module;

  public CategoryListModule_ProvideSizeAdapterFactory(CategoryListModule module) {
    this.module = module;
  }

  @Override
  public ProductSizeListAdapter get() {
    // A null adapter is rejected with NullPointerException carrying this message, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(module.provideSizeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductSizeListAdapter> create(CategoryListModule module) {
    return new CategoryListModule_ProvideSizeAdapterFactory(module);
  }
}
