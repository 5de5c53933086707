/*
 * Supplies a FendetraDb by asking InvoiceModule.fendetraDb for one, built from the Context read
 * from contextProvider at that moment.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates FendetraDb from a Context obtained on each get(); the context provider itself rejects
 * null.
 */
public final class InvoiceModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final InvoiceModule module;

  private final Provider<Context> contextProvider;

  public InvoiceModule_FendetraDbFactory(InvoiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // A null FendetraDb from the module throws NullPointerException with this message; whether
    // repeated calls return distinct databases depends on InvoiceModule.fendetraDb, not on this
    // class.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(InvoiceModule module, Provider<Context> contextProvider) {
    return new InvoiceModule_FendetraDbFactory(module, contextProvider);
  }
}
