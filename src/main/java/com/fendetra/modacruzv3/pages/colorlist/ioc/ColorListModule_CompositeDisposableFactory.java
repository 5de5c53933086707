/*
 * Exposes ColorListModule.compositeDisposable as a Factory.
 */
package com.fendetra.modacruzv3.pages.colorlist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ColorListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ColorListModule module;

  public ColorListModule_CompositeDisposableFactory(ColorListModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get with no caching and turns a null result into
   * NullPointerException.
   */
  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ColorListModule module) {
    return new ColorListModule_CompositeDisposableFactory(module);
  }
}
