/*
 * Supplies the CompositeDisposable made by the module's compositeDisposable method. Both the
 * repository factory and the view-model factory factory in this package ask for this type.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class FilterColorListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FilterColorListModule module;

  public FilterColorListModule_CompositeDisposableFactory(FilterColorListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached: each get() calls the module again, so whether its users share one
    // container depends on the module or a scope.
    return Preconditions.checkNotNull(
        module.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(FilterColorListModule module) {
    return new FilterColorListModule_CompositeDisposableFactory(module);
  }
}
