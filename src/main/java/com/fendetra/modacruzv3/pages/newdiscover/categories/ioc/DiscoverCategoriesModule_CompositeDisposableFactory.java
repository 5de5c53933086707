/*
 * Supplies a CompositeDisposable by calling DiscoverCategoriesModule.compositeDisposable on every
 * get(). Nothing is cached here, so each call may return a new container unless the module or a
 * scoped wrapper reuses one.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class DiscoverCategoriesModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final DiscoverCategoriesModule module;

  public DiscoverCategoriesModule_CompositeDisposableFactory(DiscoverCategoriesModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(DiscoverCategoriesModule module) {
    return new DiscoverCategoriesModule_CompositeDisposableFactory(module);
  }
}
