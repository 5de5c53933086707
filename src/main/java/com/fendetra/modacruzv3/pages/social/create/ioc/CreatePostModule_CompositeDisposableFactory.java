/*
 * Adapts CreatePostModule's compositeDisposable method to Dagger's Factory interface, so Dagger
 * can call it whenever a CompositeDisposable is needed.
 */
package com.fendetra.modacruzv3.pages.social.create.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CreatePostModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final CreatePostModule module;

  public CreatePostModule_CompositeDisposableFactory(CreatePostModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here; each get calls the module again. A null result is turned into a
   * NullPointerException with the message below.
   */
  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(CreatePostModule module) {
    return new CreatePostModule_CompositeDisposableFactory(module);
  }
}
