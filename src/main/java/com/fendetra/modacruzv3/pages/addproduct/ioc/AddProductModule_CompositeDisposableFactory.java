/*
 * Hands out the CompositeDisposable made by the module's compositeDisposable method. The method is
 * called again on each get, and a NullPointerException is thrown if it returns null.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AddProductModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final AddProductModule module;

  public AddProductModule_CompositeDisposableFactory(AddProductModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Needs only the module, since the method it calls takes no arguments.
   */
  public static Factory<CompositeDisposable> create(AddProductModule module) {
    return new AddProductModule_CompositeDisposableFactory(module);
  }
}
