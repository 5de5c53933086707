/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable method, which takes
 * no dependencies.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ProductDetailModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final ProductDetailModule module;

  public ProductDetailModule_CompositeDisposableFactory(ProductDetailModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // The module method runs on every get(), so sharing one instance depends on how this factory
    // is wrapped. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ProductDetailModule module) {
    return new ProductDetailModule_CompositeDisposableFactory(module);
  }
}
