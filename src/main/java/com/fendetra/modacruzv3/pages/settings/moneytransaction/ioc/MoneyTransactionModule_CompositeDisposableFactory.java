/*
 * Hands out the CompositeDisposable returned by the module's compositeDisposable method and takes
 * no other inputs. Each get() calls the module again, so the module decides whether that yields a
 * fresh container.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MoneyTransactionModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final MoneyTransactionModule module;

  public MoneyTransactionModule_CompositeDisposableFactory(MoneyTransactionModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("nullness")
  public CompositeDisposable get() {
    // A null from the module becomes a NullPointerException here instead of reaching a caller.
    return Preconditions.checkNotNull(
        module.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(MoneyTransactionModule module) {
    return new MoneyTransactionModule_CompositeDisposableFactory(module);
  }
}
