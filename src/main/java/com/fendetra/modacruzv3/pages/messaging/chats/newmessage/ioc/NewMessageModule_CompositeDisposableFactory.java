/*
 * Supplies a CompositeDisposable from the module's compositeDisposable method. The class does no
 * caching itself, so sharing one instance depends on the caller wrapping it.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class NewMessageModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final NewMessageModule module;

  public NewMessageModule_CompositeDisposableFactory(NewMessageModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null result from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(NewMessageModule module) {
    return new NewMessageModule_CompositeDisposableFactory(module);
  }
}
