/*
 * Supplies a CompositeDisposable from BrandListModule.compositeDisposable() on each get() call and
 * throws a NullPointerException if the module returns null. It needs no other dependencies, so
 * only the module is stored.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class BrandListModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final BrandListModule module;

  public BrandListModule_CompositeDisposableFactory(BrandListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(BrandListModule module) {
    return new BrandListModule_CompositeDisposableFactory(module);
  }
}
