/*
 * Exposes module.compositeDisposable() as a Factory. Every get() calls the module again with no
 * caching, and a null result throws NullPointerException. Whether callers share one disposable
 * depends on the module and on any caching wrapped around this factory.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class FilterPriceListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FilterPriceListModule module;

  public FilterPriceListModule_CompositeDisposableFactory(FilterPriceListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(FilterPriceListModule module) {
    return new FilterPriceListModule_CompositeDisposableFactory(module);
  }
}
