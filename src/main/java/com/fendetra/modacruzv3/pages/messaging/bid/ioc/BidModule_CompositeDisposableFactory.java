/*
 * Hands BidModule.compositeDisposable() to Dagger, and each get() calls the module again. The
 * component's DoubleCheck wrapper is what gives the repository and the view-model factory the same
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class BidModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final BidModule module;

  public BidModule_CompositeDisposableFactory(BidModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(BidModule module) {
    return new BidModule_CompositeDisposableFactory(module);
  }
}
