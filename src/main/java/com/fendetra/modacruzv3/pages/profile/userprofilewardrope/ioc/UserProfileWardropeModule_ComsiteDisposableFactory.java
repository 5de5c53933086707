/*
 * Supplies the CompositeDisposable by calling the module on every get(), with no caching of its
 * own, and turns a null result into a NullPointerException. The component in this document wraps
 * it in DoubleCheck so that one instance is shared.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class UserProfileWardropeModule_ComsiteDisposableFactory implements Factory<CompositeDisposable> {
  private final UserProfileWardropeModule module;

  public UserProfileWardropeModule_ComsiteDisposableFactory(UserProfileWardropeModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.comsiteDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(UserProfileWardropeModule module) {
    return new UserProfileWardropeModule_ComsiteDisposableFactory(module);
  }
}
