/*
 * Supplies a CompositeDisposable by calling CommentsModule.compositeDisposable, which takes no
 * arguments, so this factory holds only the module.
 */
package com.fendetra.modacruzv3.pages.comments.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CommentsModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final CommentsModule module;

  public CommentsModule_CompositeDisposableFactory(CommentsModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each get calls the module method again; a null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(CommentsModule module) {
    return new CommentsModule_CompositeDisposableFactory(module);
  }
}
