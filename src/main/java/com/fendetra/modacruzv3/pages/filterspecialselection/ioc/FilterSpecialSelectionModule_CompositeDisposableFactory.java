/*
 * Wraps FilterSpecialSelectionModule.compositeDisposable() as a Factory: each get() calls the
 * module method again and turns a null result into a NullPointerException. Whether callers share
 * one CompositeDisposable therefore depends on the module; create is the static entry point the
 * component uses.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class FilterSpecialSelectionModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FilterSpecialSelectionModule module;

  public FilterSpecialSelectionModule_CompositeDisposableFactory(
      FilterSpecialSelectionModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    CompositeDisposable instance = module.compositeDisposable();
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(FilterSpecialSelectionModule module) {
    return new FilterSpecialSelectionModule_CompositeDisposableFactory(module);
  }
}
