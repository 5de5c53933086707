/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable() on each get(), with
 * no caching of its own, and throws NullPointerException if the module returns null. A component
 * that wants one shared instance wraps it, as the messaging component does with DoubleCheck.
 */
package com.fendetra.modacruzv3.pages.messaging.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MessagingModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MessagingModule module;

  public MessagingModule_CompositeDisposableFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(MessagingModule module) {
    return new MessagingModule_CompositeDisposableFactory(module);
  }
}
