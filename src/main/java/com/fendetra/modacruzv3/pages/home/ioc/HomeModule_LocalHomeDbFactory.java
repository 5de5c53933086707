/*
 * Creates the home Local data source through HomeModule.localHomeDb, from a FendetraDb and a
 * Scheduler that both come from providers. When the database provider is
 * HomeModule_FendetraDbFactory, the module's fendetraDb runs again for each get here. Each local
 * source then gets whatever that call returns.
 */
package com.fendetra.modacruzv3.pages.home.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.home.model.HomeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_LocalHomeDbFactory implements Factory<HomeDataContract.Local> {
  private final HomeModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public HomeModule_LocalHomeDbFactory(
      HomeModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeDataContract.Local get() {
    // The database is fetched before the scheduler. A null local source from the module becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.localHomeDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeDataContract.Local> create(
      HomeModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new HomeModule_LocalHomeDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}
