/*
 * Supplies a CompositeDisposable by calling RegisterWithFBModule.compositeDisposable() on each
 * get(). The component wraps this factory in DoubleCheck, which makes the repository and the
 * view-model factory share the one instance it returns.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class RegisterWithFBModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final RegisterWithFBModule module;

  public RegisterWithFBModule_CompositeDisposableFactory(RegisterWithFBModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(RegisterWithFBModule module) {
    return new RegisterWithFBModule_CompositeDisposableFactory(module);
  }
}
