/*
 * Supplies the CompositeDisposable type that the repository factories and
 * FilterModule_FilterViewModelFactoryFactory take as a dependency. It has no inputs beyond the
 * module.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class FilterModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FilterModule module;

  public FilterModule_CompositeDisposableFactory(FilterModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each call goes back to module.compositeDisposable(), so sharing one instance depends on what
    // that method returns. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(FilterModule module) {
    return new FilterModule_CompositeDisposableFactory(module);
  }
}
