/*
 * Builds a PastTransactionAdapter on demand by handing a Context from its provider to the module's
 * adapter method. Nothing is cached here, so each get() call asks for a Context and makes one
 * module call.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.settings.moneytransaction.PastTransactionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoneyTransactionModule_AdapterFactory
    implements Factory<PastTransactionAdapter> {
  private final MoneyTransactionModule module;

  private final Provider<Context> contextProvider;

  public MoneyTransactionModule_AdapterFactory(MoneyTransactionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public PastTransactionAdapter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so get() either returns an adapter or throws.
    return Preconditions.checkNotNull(
        module.adapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PastTransactionAdapter> create(MoneyTransactionModule module,
      Provider<Context> contextProvider) {
    return new MoneyTransactionModule_AdapterFactory(module, contextProvider);
  }
}
