/*
 * Supplies a CompositeDisposable from SplashModule.compositeDisposable, which takes no inputs, and
 * rejects a null result.
 */
package com.fendetra.modacruzv3.pages.splash.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SplashModule module;

  public SplashModule_CompositeDisposableFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each get asks the module again, so one instance is shared across consumers only if the
    // caller caches this factory.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SplashModule module) {
    return new SplashModule_CompositeDisposableFactory(module);
  }
}
