/*
 * Hands out the module's CompositeDisposable through the Factory interface. It calls
 * module.compositeDisposable() again on each get() and keeps no copy of its own.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CategoryListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final CategoryListModule module;

  public CategoryListModule_CompositeDisposableFactory(CategoryListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(CategoryListModule module) {
    return new CategoryListModule_CompositeDisposableFactory(module);
  }
}
