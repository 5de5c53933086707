/*
 * Hands out the LinearLayoutManager that module.provideSizeLayoutManager makes. Unlike the grid
 * manager's factory, it takes no Context.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryListModule_ProvideSizeLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CategoryListModule module;

  public CategoryListModule_ProvideSizeLayoutManagerFactory(CategoryListModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // Each call goes back to the module, and a null result becomes NullPointerException with this
    // message rather than being returned.
    return Preconditions.checkNotNull(module.provideSizeLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(CategoryListModule module) {
    return new CategoryListModule_ProvideSizeLayoutManagerFactory(module);
  }
}
