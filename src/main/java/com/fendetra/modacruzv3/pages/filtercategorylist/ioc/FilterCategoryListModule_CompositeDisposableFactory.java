/*
 * Supplies a CompositeDisposable, the type the repository and view-model factories take, by
 * calling the module's compositeDisposable on each get() with no caching of its own.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class FilterCategoryListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FilterCategoryListModule module;

  public FilterCategoryListModule_CompositeDisposableFactory(FilterCategoryListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Callers get a new disposable per call unless the module returns a stored one; null throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(FilterCategoryListModule module) {
    return new FilterCategoryListModule_CompositeDisposableFactory(module);
  }
}
