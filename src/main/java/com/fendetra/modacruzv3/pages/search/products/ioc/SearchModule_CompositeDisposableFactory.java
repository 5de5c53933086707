/*
 * Hands out the CompositeDisposable made by SearchModule.compositeDisposable. It needs no other
 * dependency, so create takes only the module.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SearchModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SearchModule module;

  public SearchModule_CompositeDisposableFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null from the module throws a NullPointerException here. Each call invokes the module
    // again.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SearchModule module) {
    return new SearchModule_CompositeDisposableFactory(module);
  }
}
