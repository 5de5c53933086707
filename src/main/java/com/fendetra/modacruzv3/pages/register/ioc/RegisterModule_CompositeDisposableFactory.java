/*
 * Supplies a CompositeDisposable for the register wiring by calling the register module's
 * compositeDisposable method on every get(). It throws a NullPointerException with the fixed
 * message if that method returns null. The register repository factory and the view-model factory
 * both take this type.
 */
package com.fendetra.modacruzv3.pages.register.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class RegisterModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final RegisterModule module;

  public RegisterModule_CompositeDisposableFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(RegisterModule module) {
    return new RegisterModule_CompositeDisposableFactory(module);
  }
}
