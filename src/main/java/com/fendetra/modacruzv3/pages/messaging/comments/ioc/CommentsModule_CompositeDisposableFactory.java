/*
 * Hands out the module's CompositeDisposable through Dagger's Factory interface, calling
 * compositeDisposable() anew on every get() and rejecting a null result with a
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.ioc;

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
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; it only keeps the module reference and calls nothing on it.
   */
  public static Factory<CompositeDisposable> create(CommentsModule module) {
    return new CommentsModule_CompositeDisposableFactory(module);}
}
