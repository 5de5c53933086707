/*
 * Supplies the grid layout manager for the product list by passing a Context, read from the stored
 * provider, to the module's provideGridLayoutManager method.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductListModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final ProductListModule module;

  private final Provider<Context> contextProvider;

  public ProductListModule_ProvideGridLayoutManagerFactory(ProductListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Whether two calls return the same GridLayoutManager depends on the module, since nothing is
   * cached here. This matters because RecyclerView rejects a layout manager that is already
   * attached to another RecyclerView. A null result makes checkNotNull throw.
   */
  @Override
  public GridLayoutManager get() {  
    return Preconditions.checkNotNull(
        module.provideGridLayoutManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GridLayoutManager> create(ProductListModule module, Provider<Context> contextProvider) {
    return new ProductListModule_ProvideGridLayoutManagerFactory(module, contextProvider);
  }
}
