/*
 * Supplies a CompositeDisposable from SocialMainModule: each get() asks the module again and turns
 * a null result into a NullPointerException, and create() wraps a module without calling it.
 */
package com.fendetra.modacruzv3.pages.social.main.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SocialMainModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SocialMainModule module;

  public SocialMainModule_CompositeDisposableFactory(SocialMainModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // checkNotNull returns the value unchanged when it is not null, so callers never see a null
    // disposable.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SocialMainModule module) {
    return new SocialMainModule_CompositeDisposableFactory(module);
  }
}
