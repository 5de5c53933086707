/*
 * Supplies a CompositeDisposable by calling ZendeskModule.compositeDisposable() on every get(),
 * and throws NullPointerException if it returns null. DaggerZendeskComponent wraps this factory in
 * DoubleCheck, so one instance is shared per component.
 */
package com.fendetra.modacruzv3.pages.zendesk.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ZendeskModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ZendeskModule module;

  public ZendeskModule_CompositeDisposableFactory(ZendeskModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ZendeskModule module) {
    return new ZendeskModule_CompositeDisposableFactory(module);
  }
}
