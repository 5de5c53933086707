/*
 * Supplies the module's CompositeDisposable, calling module.compositeDisposable() anew on each
 * get() with no caching in this class.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SellOrderModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SellOrderModule module;

  public SellOrderModule_CompositeDisposableFactory(SellOrderModule module) {
    this.module = module;
  }

  /**
   * A null return from the module becomes a NullPointerException carrying the message, rather than
   * a null result.
   */
  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SellOrderModule module) {
    return new SellOrderModule_CompositeDisposableFactory(module);
  }
}
