/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable() on each get(), and
 * throws NullPointerException if that returns null. The component wraps this factory in
 * DoubleCheck, so one instance is shared.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class RegisterWithHiModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final RegisterWithHiModule module;

  public RegisterWithHiModule_CompositeDisposableFactory(RegisterWithHiModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(RegisterWithHiModule module) {
    return new RegisterWithHiModule_CompositeDisposableFactory(module);
  }
}
