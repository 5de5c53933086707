/*
 * Supplies a CompositeDisposable by calling the user-list module's compositeDisposable method on
 * every get(), throwing a NullPointerException with the fixed message if it returns null. The
 * likers repository factory and the view-model factory in this package both take this type.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class UserListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final UserListModule module;

  public UserListModule_CompositeDisposableFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(UserListModule module) {
    return new UserListModule_CompositeDisposableFactory(module);
  }
}
