/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable method on every
 * get(), so callers receive whatever the module returns each time rather than one stored instance.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class BuyOrderModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final BuyOrderModule module;

  public BuyOrderModule_CompositeDisposableFactory(BuyOrderModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(BuyOrderModule module) {
    return new BuyOrderModule_CompositeDisposableFactory(module);
  }
}
