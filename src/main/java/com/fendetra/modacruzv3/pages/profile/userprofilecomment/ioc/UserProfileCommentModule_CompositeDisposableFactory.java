/*
 * Supplies a CompositeDisposable by calling UserProfileCommentModule.compositeDisposable on every
 * get(), with no caching in this class. If the module returns null, Preconditions.checkNotNull
 * throws NullPointerException with the quoted message.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class UserProfileCommentModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final UserProfileCommentModule module;

  public UserProfileCommentModule_CompositeDisposableFactory(UserProfileCommentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; it only stores the module.
   */
  public static Factory<CompositeDisposable> create(UserProfileCommentModule module) {
    return new UserProfileCommentModule_CompositeDisposableFactory(module);
  }
}
