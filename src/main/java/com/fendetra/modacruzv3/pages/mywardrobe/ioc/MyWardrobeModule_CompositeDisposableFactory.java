/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable method on every
 * get(), without caching. It throws NullPointerException if the module returns null.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MyWardrobeModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MyWardrobeModule module;

  public MyWardrobeModule_CompositeDisposableFactory(MyWardrobeModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(MyWardrobeModule module) {
    return new MyWardrobeModule_CompositeDisposableFactory(module);
  }
}
