/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable method on each get().
 * A null result is turned into a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.discover.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class DiscoverModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final DiscoverModule module;

  public DiscoverModule_CompositeDisposableFactory(DiscoverModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // This method does no caching, so the module is asked again on every call.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(DiscoverModule module) {
    return new DiscoverModule_CompositeDisposableFactory(module);
  }
}
