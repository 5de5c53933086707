/*
 * Reads a Context from its provider and passes it to module.provideGridLayoutManager on every
 * get() call, returning the manager only after a null check. Each get() is a separate call into
 * the module, and this class keeps no instance of its own.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryListModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final CategoryListModule module;

  private final Provider<Context> contextProvider;

  public CategoryListModule_ProvideGridLayoutManagerFactory(CategoryListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GridLayoutManager get() {
    // If the Context provider throws, the exception propagates out before the module is called.
    return Preconditions.checkNotNull(module.provideGridLayoutManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GridLayoutManager> create(CategoryListModule module,
      Provider<Context> contextProvider) {
    return new CategoryListModule_ProvideGridLayoutManagerFactory(module, contextProvider);
  }
}
