/*
 * Supplies the LinearLayoutManager from module.provideSubCategoryLayoutManager. It has the same
 * type as the size-list manager, so the two are told apart only by which factory is wired to which
 * provider.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryListModule_ProvideSubCategoryLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CategoryListModule module;

  public CategoryListModule_ProvideSubCategoryLayoutManagerFactory(CategoryListModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return Preconditions.checkNotNull(module.provideSubCategoryLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds only the module; nothing is created until get() runs.
   */
  public static Factory<LinearLayoutManager> create(CategoryListModule module) {
    return new CategoryListModule_ProvideSubCategoryLayoutManagerFactory(module);
  }
}
