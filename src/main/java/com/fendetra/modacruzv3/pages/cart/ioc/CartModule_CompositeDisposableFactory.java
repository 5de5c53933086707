/*
 * Returns whatever CompositeDisposable CartModule.compositeDisposable yields, calling that method
 * on every get; it takes no dependencies and keeps no reference here. A null result throws
 * NullPointerException with a fixed message. create simply wraps the constructor.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CartModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final CartModule module;

  public CartModule_CompositeDisposableFactory(CartModule module) {
    this.module = module;
  }

  @Override public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(CartModule module) {
    return new CartModule_CompositeDisposableFactory(module);
  }
}
