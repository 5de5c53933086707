/*
 * Supplies the CompositeDisposable for phone validation by calling the module's
 * compositeDisposable method on each get(), keeping no instance and throwing NullPointerException
 * if the method returns null.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PhoneValidateModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PhoneValidateModule module;

  public PhoneValidateModule_CompositeDisposableFactory(PhoneValidateModule module) {
    this.module = module;
  }

  /**
   * Takes no providers, so the result depends only on the module object given at construction.
   */
  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(PhoneValidateModule module) {
    return new PhoneValidateModule_CompositeDisposableFactory(module);
  }
}
