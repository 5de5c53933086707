/*
 * Wraps the module's compositeDisposable method as a Factory that calls it on every get() and
 * rejects a null result. The single shared instance comes only from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SubCategoryListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SubCategoryListModule module;

  public SubCategoryListModule_CompositeDisposableFactory(SubCategoryListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SubCategoryListModule module) {
    return new SubCategoryListModule_CompositeDisposableFactory(module);
  }
}
