/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable() method and
 * rejecting a null result.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MoneyTransactionPagerModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MoneyTransactionPagerModule module;

  public MoneyTransactionPagerModule_CompositeDisposableFactory(MoneyTransactionPagerModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached here: each get() calls the module again. A null result throws
    // NullPointerException with the given message. Sharing a single instance comes from the
    // DoubleCheck wrapper in the component.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(MoneyTransactionPagerModule module) {
    return new MoneyTransactionPagerModule_CompositeDisposableFactory(module);
  }
}
