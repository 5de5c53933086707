/*
 * Supplies a CompositeDisposable directly from ReturnProductModule.compositeDisposable(), with no
 * inputs of its own. Each get() calls the module again, and a null result raises a
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ReturnProductModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ReturnProductModule module;

  public ReturnProductModule_CompositeDisposableFactory(ReturnProductModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ReturnProductModule module) {
    return new ReturnProductModule_CompositeDisposableFactory(module);
  }
}
