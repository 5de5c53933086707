/*
 * Supplies a CompositeDisposable by calling the home module's compositeDisposable method on every
 * get.
 */
package com.fendetra.modacruzv3.pages.home.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class HomeModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final HomeModule module;

  public HomeModule_CompositeDisposableFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null from the module fails here with a NullPointerException carrying the message below,
    // instead of reaching a consumer later.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(HomeModule module) {
    return new HomeModule_CompositeDisposableFactory(module);
  }
}
