/*
 * Supplies the invoice Local data source by handing a FendetraDb and a Scheduler to
 * InvoiceModule.localDb. The component passes an unscoped database provider and a scheduler
 * provider backed by CoreComponent, so this factory is where a database is first requested. A null
 * Local is rejected here.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceModule_LocalDbFactory implements Factory<InvoiceDataContract.Local> {
  private final InvoiceModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public InvoiceModule_LocalDbFactory(InvoiceModule module, Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    // Only references are stored and nothing is fetched until get() runs, so creating this factory
    // does not create a FendetraDb.
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InvoiceDataContract.Local get() {
    // Both providers are read on every get(), so an unscoped database provider yields a new
    // FendetraDb per Local.
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceDataContract.Local> create(InvoiceModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new InvoiceModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}
