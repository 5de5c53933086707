/*
 * Supplies a CompositeDisposable straight from FilterBrandListModule.compositeDisposable, which
 * takes no inputs. Each get() calls the module again, so sharing one instance depends on the
 * DoubleCheck wrapper the component puts around this factory.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class FilterBrandListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FilterBrandListModule module;

  public FilterBrandListModule_CompositeDisposableFactory(FilterBrandListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(FilterBrandListModule module) {
    return new FilterBrandListModule_CompositeDisposableFactory(module);
  }
}
