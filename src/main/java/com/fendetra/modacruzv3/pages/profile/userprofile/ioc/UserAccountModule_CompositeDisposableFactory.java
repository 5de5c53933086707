/*
 * Adapts UserAccountModule.compositeDisposable to a Factory without caching.
 * DaggerUserAccountComponent wraps it in DoubleCheck so that the repository and the view-model
 * factory share one result.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class UserAccountModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final UserAccountModule module;

  public UserAccountModule_CompositeDisposableFactory(UserAccountModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(UserAccountModule module) {
    return new UserAccountModule_CompositeDisposableFactory(module);
  }
}
