/*
 * Wraps SignInModule.compositeDisposable as a Dagger Factory that takes no inputs. Every get()
 * calls the module method once more.
 */
package com.fendetra.modacruzv3.pages.signin.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SignInModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SignInModule module;

  public SignInModule_CompositeDisposableFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Throws a NullPointerException with the given message if the module yields null.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SignInModule module) {
    return new SignInModule_CompositeDisposableFactory(module);
  }
}
