/*
 * Supplies a CompositeDisposable from the module's compositeDisposable method. That method takes
 * no inputs, so the module is this factory's only state.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ProductListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ProductListModule module;

  public ProductListModule_CompositeDisposableFactory(ProductListModule module) {
    this.module = module;
  }

  /**
   * Calls the module anew on each get and rejects a null result with a NullPointerException
   * through checkNotNull.
   */
  @Override
  public CompositeDisposable get() {  
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ProductListModule module) {
    return new ProductListModule_CompositeDisposableFactory(module);
  }
}
