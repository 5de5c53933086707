/*
 * Supplies a CompositeDisposable for the famous-wardrobe list by calling the module's
 * compositeDisposable method on each get(). A null result is turned into a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class FamousWardropeListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FamousWardropeListModule module;

  public FamousWardropeListModule_CompositeDisposableFactory(FamousWardropeListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // This method does not cache. The disposable is shared only because the list component wraps
    // this factory in DoubleCheck.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(FamousWardropeListModule module) {
    return new FamousWardropeListModule_CompositeDisposableFactory(module);
  }
}
