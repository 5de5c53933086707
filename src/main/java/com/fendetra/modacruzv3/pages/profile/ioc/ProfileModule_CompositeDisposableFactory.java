/*
 * Adapts ProfileModule.compositeDisposable to a Factory and calls the module on every get without
 * caching. DaggerProfileComponent wraps it in DoubleCheck so that only one instance is made.
 */
package com.fendetra.modacruzv3.pages.profile.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ProfileModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ProfileModule module;

  public ProfileModule_CompositeDisposableFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // an injected object.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ProfileModule module) {
    return new ProfileModule_CompositeDisposableFactory(module);
  }
}
