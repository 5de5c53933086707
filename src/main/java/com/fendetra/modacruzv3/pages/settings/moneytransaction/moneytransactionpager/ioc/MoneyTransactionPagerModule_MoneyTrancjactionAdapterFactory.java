/*
 * Supplies the MoneyTransactionsAdapter by calling the module's moneyTrancjactionAdapter method,
 * which takes no dependencies.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc;

import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransactionPagerModule_MoneyTrancjactionAdapterFactory implements Factory<MoneyTransactionsAdapter> {
  private final MoneyTransactionPagerModule module;

  public MoneyTransactionPagerModule_MoneyTrancjactionAdapterFactory(MoneyTransactionPagerModule module) {
    this.module = module;
  }

  @Override
  public MoneyTransactionsAdapter get() {
    // Each get() builds the adapter through the module again. The component caches the result with
    // DoubleCheck, so the injected adapter is one object per component. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.moneyTrancjactionAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoneyTransactionsAdapter> create(MoneyTransactionPagerModule module) {
    return new MoneyTransactionPagerModule_MoneyTrancjactionAdapterFactory(module);
  }
}
