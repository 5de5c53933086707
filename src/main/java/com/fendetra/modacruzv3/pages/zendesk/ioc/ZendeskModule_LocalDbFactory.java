/*
 * Produces the ZendeskContract.Local implementation by passing a FendetraDb and a Scheduler, in
 * that order, to ZendeskModule.localDb(). Each get() pulls both dependencies again from their
 * providers and calls the module again. Shared instances therefore come only from caching outside
 * this class, as DaggerZendeskComponent does with DoubleCheck. A null result from the module
 * throws NullPointerException.
 */
package com.fendetra.modacruzv3.pages.zendesk.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZendeskModule_LocalDbFactory implements Factory<ZendeskContract.Local> {
  private final ZendeskModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ZendeskModule_LocalDbFactory(ZendeskModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ZendeskContract.Local get() {
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZendeskContract.Local> create(ZendeskModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new ZendeskModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}
