package com.fendetra.modacruzv3.pages.categorytablist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Hands out whatever CompositeDisposable the module's compositeDisposable() returns, null-checked,
 * each time get() is called.
 */
public final class CategoryTabListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final CategoryTabListModule module;

  public CategoryTabListModule_CompositeDisposableFactory(CategoryTabListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // The module method takes no arguments, so this factory needs no providers.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(CategoryTabListModule module) {
    return new CategoryTabListModule_CompositeDisposableFactory(module);
  }
}
