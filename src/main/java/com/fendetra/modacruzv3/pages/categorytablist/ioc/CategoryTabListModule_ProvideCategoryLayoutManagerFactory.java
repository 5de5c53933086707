package com.fendetra.modacruzv3.pages.categorytablist.ioc;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the GridLayoutManager for the category grid. A Context from the provider is passed to
 * the module's provideCategoryLayoutManager on each get(). The returned manager is null-checked.
 */
public final class CategoryTabListModule_ProvideCategoryLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final CategoryTabListModule module;

  private final Provider<Context> contextProvider;

  public CategoryTabListModule_ProvideCategoryLayoutManagerFactory(CategoryTabListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GridLayoutManager get() {
    // Each call asks the module again, so one manager per get(). RecyclerView allows a layout
    // manager to be attached to only one view.
    return Preconditions.checkNotNull(module.provideCategoryLayoutManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GridLayoutManager> create(CategoryTabListModule module,
      Provider<Context> contextProvider) {
    return new CategoryTabListModule_ProvideCategoryLayoutManagerFactory(module, contextProvider);
  }
}
