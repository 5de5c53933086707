/*
 * Supplies a CompositeDisposable for the home-page graph by calling
 * HomePageModule.compositeDisposable on every get.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class HomePageModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final HomePageModule module;

  public HomePageModule_CompositeDisposableFactory(HomePageModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached here: each get calls the module again and throws a NullPointerException if
    // it returns null.
    return Preconditions.checkNotNull(
        module.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(HomePageModule module) {
    return new HomePageModule_CompositeDisposableFactory(module);
  }
}
