/*
 * Provides the local side of the invoice data contract, InvoiceDataContract.Local, by giving
 * AddressModule.localDb a FendetraDb and a Scheduler. Both come from providers read at each get(),
 * so how often a database object is made is decided by those providers.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_LocalDbFactory implements Factory<InvoiceDataContract.Local> {
  private final AddressModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AddressModule_LocalDbFactory(AddressModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InvoiceDataContract.Local get() {
    // Java evaluates the arguments left to right, so the database is obtained before the
    // scheduler. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceDataContract.Local> create(AddressModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new AddressModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}
